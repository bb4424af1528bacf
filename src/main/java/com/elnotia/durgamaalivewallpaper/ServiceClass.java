/*
 * Runs a live wallpaper that draws a background scaled to the screen and a growing list of falling
 * flower bitmaps, one frame per handler message. The engine's onCreate decodes the flower bitmaps
 * and reads the preferences. onSurfaceCreated measures the screen, loads the background and sends
 * the first message. Each message can add flowers, draws one frame and then posts the next message
 * after fallInterval milliseconds. onDown marks flowers near a touch as bouncing. Preference
 * changes rewrite the fields that the next frame reads. onSurfaceDestroyed and onDestroy remove
 * pending messages, which ends the loop.
 */
package com.elnotia.durgamaalivewallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.wallpaper.ui.FallingBitmap;

import java.util.ArrayList;

public class ServiceClass extends WallpaperService
{
  @Override
  public void onCreate()
  {
    super.onCreate();
  }

  /**
   * Each call builds a separate engine with its own handler, flower list and bitmaps.
   */
  @Override
  public WallpaperService.Engine onCreateEngine()
  {
    System.out.println("Service: onCreateEngine");
    return new FlowerEngine();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  // Draws the background and the falling flowers.
  public final class FlowerEngine extends Engine implements GestureDetector.OnGestureListener, SharedPreferences.OnSharedPreferenceChangeListener
  {


    /**
     * Created as a field initialiser, so it uses the looper of the thread that constructs the
     * engine. Message 0 is the only case handled, and each one posts the next, so a single message
     * chain drives all drawing until removeMessages(0) is called.
     */
    public final Handler handler = new Handler()
    {
      @Override
      public void handleMessage(Message msg)
      {
        super.handleMessage(msg);

        switch (msg.what)
        {
          case 0:
          {
            // frameCounter wraps through 0..99. onCreate starts it at -1, so the first frame is 0
            // and spawns flowers at once. After that, flowers spawn every tenth frame; with
            // fallInterval 10 that is about every 100 ms plus drawing time.
            frameCounter++;
            if (frameCounter >= 100)
              frameCounter = 0;

            // create new flower pictures
            if ((frameCounter % 10 == 0) && (flowers.size() < 101))
            {
            	Bitmap bmp;
            	String flowerType;
            	
              bmp = flower1Bitmap;
              flowerType = flowerKey;
              if (flowerType.equals("0"))
            {                	
                	if ((frameCounter % 10 == 0) && (flowers.size() < 101))
                  {
                  	 FallingBitmap icon1 = new FallingBitmap(flower1Bitmap, screenHeight, screenWidth);
                       flowers.add(icon1);
                    }
                	if ((frameCounter % 10 == 0) && (flowers.size() < 101))
                  {
                	FallingBitmap icon2 = new FallingBitmap(flower2Bitmap, screenHeight, screenWidth);
                  	flowers.add(icon2);
                    }
                	if ((frameCounter % 10 == 0) && (flowers.size() < 101))
                  {
                 	 FallingBitmap icon3 = new FallingBitmap(flower3Bitmap, screenHeight, screenWidth);
                       flowers.add(icon3);
                    }
              }
              else if (flowerType.equals("1"))
              {
              	 // Keys "1".."3" decode the resource again on every spawn frame instead of using
              	 // the bitmaps decoded in onCreate.
              	 bmp = BitmapFactory.decodeResource(getResources(), R.drawable.flower1);
              }
              else if (flowerType.equals("2"))
              {
              	 bmp = BitmapFactory.decodeResource(getResources(), R.drawable.flower2);
              }
            	else if (flowerType.equals("3"))
              {
              	bmp = BitmapFactory.decodeResource(getResources(), R.drawable.flower3);
              }
              
              FallingBitmap f = new FallingBitmap(bmp, screenHeight, screenWidth);
              flowers.add(f);
            }
            
            SurfaceHolder sh = getSurfaceHolder();
            Canvas canvas = null;
            try
            {	
                 canvas    = sh.lockCanvas();
                 // backgroundBitmap is null after onSurfaceDestroyed until loadBackground runs
                 // again, so those frames draw only flowers.
                 if (backgroundBitmap != null)
                 {	   
                     canvas.save();
                     canvas.translate(0, 0);
	                 
	                // Draw Background
	                 canvas.drawBitmap(backgroundBitmap, 0, 0, null);
	                 canvas.restore();
                 }
                 // draw all pictures
               
                 int loopsize = Math.min(flowerAmount, flowers.size());
                 // Only the first flowerAmount entries move and draw. With an amount of 20 and 60
                 // flowers in the list, 20 are drawn and the other 40 keep their positions. An
                 // amount of 0 draws none.
                 for (int i = 0; i < loopsize; i++)
                 {
                   FallingBitmap flower = flowers.get(i);

                   // onDown sets bouncing. A bouncing flower is driven by the last touch point
                   // instead of by the fall direction.
                   if (flower.bouncing)
                     flower.bounceOff(touchX, touchY);
                   else
                     flower.advance(movingDown);

                   flower.draw(canvas, paint);
                 }
            }
            catch (Exception e)
            {
            }
            finally
            {
            // A frame that throws, such as on a null canvas while the surface is briefly invalid,
            // is skipped: what it locked is still posted and the next frame is still scheduled.
            if (canvas != null)
              sh.unlockCanvasAndPost(canvas);
         	
              // Schedule the next frame
              handler.sendEmptyMessageDelayed(0, fallInterval);
              System.out.println("interval = " + fallInterval + ", amount = " + flowerAmount );
            }
            break;
          }
        }
      }
    };

    /**
     * Receives every touch event from onTouchEvent, and calls back into this engine's
     * OnGestureListener methods.
     */
    public GestureDetector   gestureDetector;
    public int               frameCounter;
    public Bitmap            backgroundBitmap;
    public Bitmap            flower1Bitmap;
    public Bitmap            flower2Bitmap;
    public Bitmap            flower3Bitmap;
    public Paint             paint = new Paint();
    /**
     * Filled by the handler, and emptied when the surface size changes or the flower type
     * preference changes.
     */
    public ArrayList<FallingBitmap> flowers;
    public int               screenWidth;
    public int               screenHeight;
    public String				   backgroundKey;
    public String				   flowerKey;
    /**
     * Last down position. Both values are -1 until the first touch.
     */
    public float             touchX;
    public float             touchY;
    public boolean           touched=false;
    public int               flowerAmount;
    /**
     * Delay in milliseconds between frames, parsed from the falling-speed preference. A smaller
     * value gives faster motion.
     */
    public int               fallInterval;
    /**
     * True when the direction preference is "0".
     */
    public boolean           movingDown;

    /**
     * Hit-tests only the flowers that are drawn, using a box of 80 px each side of each bitmap's
     * centre.
     */
    @Override
    public boolean onDown(MotionEvent e)
    {
      touchX = e.getX();
      touchY = e.getY();

      int loopsize = Math.min(flowerAmount, flowers.size());
      for (int i = 0; i < loopsize; i++)
      {
        FallingBitmap flower = flowers.get(i);

        float centerX = flower.x + (flower.bitmap.getWidth() / 2.0f);
        float centerY = flower.y + (flower.bitmap.getHeight() / 2.0f);


        // For example, a 40x40 flower at (100,200) has its centre at (120,220). A touch at
        // (190,290) is 70 px off on each axis, so the flower starts bouncing. A flower that is
        // already bouncing is skipped.
        if (!flower.bouncing && Math.abs(centerX - touchX) <= 80.0f  && Math.abs(centerY - touchY) <= 80.0f)
        {
          // A touch exactly in line with the centre column leaves the flower falling.
          if (centerX != touchX)
            flower.bouncing = true;
        }
      }

      // Returning true claims the gesture, so the detector goes on to report the rest of it.
      return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
      return false;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
      return true;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
      return false;
    }

    /**
     * Sets up all state before onSurfaceCreated starts the frame loop. The defaults "10", "20" and
     * "0" apply when a preference was never saved.
     */
    @Override
    public void onCreate(SurfaceHolder surfaceHolder)
    {
      super.onCreate(surfaceHolder);
      setTouchEventsEnabled(true);
      System.out.println("Engine: onCreate");
      flowers = new ArrayList<FallingBitmap>();
      flower1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower1);
      flower2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower2);
      flower3Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower3);
      paint = new Paint();
      paint.setAntiAlias(true);
      // -1 lets the first increment reach 0, so the first frame spawns flowers.
      frameCounter = -1;
      gestureDetector = new GestureDetector(this);
      touchX = -1.0f;
      touchY = -1.0f;
      
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ServiceClass.this);
		  
		// Registers a callback to be invoked when a change happens
		// to a preference.
	  prefs.registerOnSharedPreferenceChangeListener(this);
		
	  String fallIntervalStr = prefs.getString("flower_falling_speed", "10");
	  String amountStr = prefs.getString("flower_amount", "20");
	  
	  // parseInt gives 0 for "00", which makes frames follow each other with no delay. A
	  // non-numeric string would throw here.
	  fallInterval  = Integer.parseInt(fallIntervalStr);
		flowerAmount  = Integer.parseInt(amountStr);
    backgroundKey = prefs.getString("backgrounds", "0");
	  flowerKey = prefs.getString("flowers", "0");
	  
		
		String gravity = prefs.getString("flower_moving_direction", "0");

       if(gravity.equals("0"))
         movingDown = true;
       else
         movingDown = false;
      }

    @Override
    public void onDestroy()
    {
      System.out.println("Engine: onDestroy");
      // Removing pending messages stops the chain that reschedules itself. Unregistering keeps
      // preference edits from reaching this engine after it is destroyed.
      handler.removeMessages(0);
      PreferenceManager.getDefaultSharedPreferences(ServiceClass.this).unregisterOnSharedPreferenceChangeListener(this);
      super.onDestroy();
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float
       yOffsetStep, int xPixelOffset, int yPixelOffset)
   {
      super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset); 
      
      System.out.println("xPixelOffset: " + xPixelOffset + ", yPixelOffset: " + yPixelOffset);
   }
    
    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // A new size rescales the background, and the flowers start again within the new bounds.
        // The size read in onSurfaceCreated needs no second load.
        if (width != screenWidth || height != screenHeight)
        {
          screenWidth = width;
          screenHeight = height;
          loadBackground(backgroundKey);
          flowers.removeAll(flowers);
        }
     }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder)
    {
      super.onSurfaceCreated(holder);
      System.out.println("Engine: onSurfaceCreate");

      // If lockCanvas yields null, the exception is swallowed and the first message is never sent.
      try
      {
        
        
        // The first locked canvas gives the screen size that both background scaling and new
        // flowers use. onSurfaceChanged updates it.
        Canvas c = holder.lockCanvas();
        // Screen size must be set before loadBackground, because createScaledBitmap uses it as the
        // target size.
        screenHeight = c.getHeight();
        screenWidth  = c.getWidth();
        
               
        loadBackground(backgroundKey);
        
        holder.unlockCanvasAndPost(c);
        // Starts the frame loop only after the background is ready.
        handler.sendEmptyMessage(0);
      }
      catch (Exception e) { }
    }

    /**
     * Maps keys "0".."5" to pic1..pic6, then scales the chosen image to the current screen size.
     * It releases the previous background first, so at most one scaled copy is held.
     */
    public void loadBackground(String bkScreen)
    {       
    	if ((backgroundBitmap != null) && !backgroundBitmap.isRecycled()) 
      {
         System.out.println("Bitmap will be recycled!");
         backgroundBitmap.recycle();
         backgroundBitmap = null;
      }
    	
    	Bitmap bmap = null;
      
    	if (bkScreen.equals("0"))
        bmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic1);
      else if (bkScreen.equals("1"))
      	bmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic2);
      else if (bkScreen.equals("2"))
      	bmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic3);
  		else if (bkScreen.equals("3"))
      	bmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic4);
  		else if (bkScreen.equals("4"))
      	bmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic5);
  		else if (bkScreen.equals("5"))
      	bmap = BitmapFactory.decodeResource(getResources(), R.drawable.pic6);
      backgroundBitmap = Bitmap.createScaledBitmap(bmap,screenWidth,screenHeight,true);
      
      
   }
  
    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder)
    {
      System.out.println("Engine: onSurfaceDestroyed");
      // Stops frames before releasing the background, so no frame draws with it while it is being
      // freed.
      handler.removeMessages(0);
      
      if (backgroundBitmap != null) 
      {
         backgroundBitmap.recycle();
         backgroundBitmap = null;
      }
      
      
      super.onSurfaceDestroyed(holder);
    }

    @Override
    public void onTouchEvent(MotionEvent event)
    {
      // Forwarding every event to the gesture detector is what makes onDown run.
      super.onTouchEvent(event);

      // this part is custom defined. feel free to handle the event any way you like.
      gestureDetector.onTouchEvent(event);
      
      int action = event.getAction();
      
      // actions on ACTION_DOWN
      switch (action)
      {		    
        case MotionEvent.ACTION_DOWN:
        {
          if (touched)
            break;
          else
            touched = true;

          break;
        }
      }
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		  // Each branch changes only the field that the next frame reads, apart from the
		  // background, which is rescaled at once at the current screen size.
		  if (key.equals("flower_falling_speed")) {
	           String intervalStr = prefs.getString(key, "10");
	           fallInterval = Integer.parseInt(intervalStr);
	           
	       } else if (key.equals("flower_amount")) {
	           String amountStr = prefs.getString(key, "20");
	           flowerAmount = Integer.parseInt(amountStr);
	               
	       } else if (key.equals("flower_moving_direction")) {
	           String movingDirection = prefs.getString(key, "0");
	           
	           if(movingDirection.equals("0"))
	             movingDown = true;
	           else
	             movingDown = false;
	           
	       } else if (key.equals("backgrounds")) {
		        	String bkScreenStr = prefs.getString(key, "0");
		        	backgroundKey = bkScreenStr;
		        	
		        	loadBackground(backgroundKey);             
	      } else if (key.equals("flowers")) {
	        	flowerKey = prefs.getString(key, "0");
	          
	          // Emptying the list makes all later spawns use the new flower type.
	          flowers.removeAll(flowers);
		    }	        
		  } 	     
  
	 }
}
