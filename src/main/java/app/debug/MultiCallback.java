/*
 * Holds two loosely typed values and serves as the callback for three interfaces. Each method
 * casts primary and secondary to the types it needs, so an instance works only for the methods
 * whose casts match the constructor used. c passes the Context, wrapped in a ContextHolder, along
 * with the String and the context's package name to the client. d casts the values to n21 and vf0
 * and makes calls on the vf0.
 */
package app.debug;

import android.content.Context;

import com.google.android.gms.internal.ads.ah0;
import com.google.android.gms.internal.ads.dr2;
import com.google.android.gms.internal.ads.gh0;
import com.google.android.gms.internal.ads.l90;
import com.google.android.gms.internal.ads.n21;
import com.google.android.gms.internal.ads.qx0;
import com.google.android.gms.internal.ads.vf0;
import com.google.android.gms.internal.ads.x;

import shared.Component;
import wrappers.ContextHolder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiCallback implements l90, ah0, qx0 {

   /**
    * It is not final because the Component constructor leaves it null.
    */
   public Object primary;
   public final Object secondary;


   public MultiCallback(Object primary, Object secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final void c(gh0 client) {
      Context context = (Context)this.primary;
      String value = (String)this.secondary;
      client.P0(new ContextHolder<>(context), value, context.getPackageName());
   }

   public MultiCallback() {
     this.primary = new ConcurrentHashMap<>();
     this.secondary = new AtomicInteger(0);
   }

   public MultiCallback(x secondary, x primary) {
      this.secondary = secondary;
      this.primary = primary;
   }

   public MultiCallback(Component secondary) {
      this.secondary = secondary;
   }

   public static MultiCallback create() {
      return new MultiCallback(new x(), new x());
   }

   @Override
   public final void d(boolean enabled)  {
      n21 owner = (n21)this.primary;
      vf0 view = (vf0)this.secondary;
      // This throws a NullPointerException when primary is null, as it is after the Component
      // constructor.
      owner.getClass();
      view.N0();
      view.K().j();
   }

   @Override
   public final void f_6(Object result) {
      dr2 value = (dr2)result;
   }
}
