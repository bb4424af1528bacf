/*
 * A sprite that falls or rises across the screen at a random speed, size and sideways drift. The
 * constructor scales the bitmap and places it just above the top; advance moves it and wraps it
 * around at the edges; draw paints it at (x, y); and bounceOff pushes it away from a touch point.
 */
package app.wallpaper.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public final class FallingBitmap {

    public final Bitmap bitmap;
    public final float fallSpeed;
    public final float startX;
    public float drift;
    public int scaledWidth;
    public int scaledHeight;
    public float x;
    public final int resetY;
    public float y;
    public float bounceStep = 8.0f;
    public boolean bouncing = false;

    public FallingBitmap(Bitmap bitmap, int screenHeight, int screenWidth) {
        Random random = new Random();
        // Fall speed lies in [1, 4) units per advance call.
        this.fallSpeed = (3.0f * random.nextFloat()) + 1.0f;
        // Scale factor between 0.4 and 0.5.
        float scale = random.nextFloat() * 0.5f;
        if (scale <= 0.4d) {
            scale = 0.4f;
        }
        this.scaledWidth = (int) (bitmap.getWidth() * scale);
        this.scaledHeight = (int) (scale * bitmap.getHeight());
        // A tiny source can round to zero: a 2-pixel-wide bitmap at scale 0.4 gives 0.8, cast to
        // 0, so the original size is kept.
        if (this.scaledWidth == 0 || this.scaledHeight == 0) {
            this.scaledWidth = bitmap.getWidth();
            this.scaledHeight = bitmap.getHeight();
        }
        this.bitmap = Bitmap.createScaledBitmap(bitmap, this.scaledWidth, this.scaledHeight, true);
        this.startX = random.nextFloat() * screenWidth;
        this.x = this.startX;
        this.y = -this.bitmap.getHeight();
        // resetY puts the sprite's top edge a full sprite height below the screen bottom, so it is
        // completely off screen.
        this.resetY = this.bitmap.getHeight() + screenHeight;
        this.drift = random.nextFloat() * 3.0f;
        // Drift starts in [0, 3); values of 1.5 or more are shifted down by 3, giving [-1.5, 1.5),
        // so 2.1 becomes -0.9.
        if (this.drift >= 1.5d)
            this.drift -= 3.0f;
    }

    public final void draw(Canvas canvas, Paint paint) {
        Matrix matrix = new Matrix();
        matrix.reset();
        // The two translations use the same integer half sizes and cancel, so the net move places
        // the top-left corner at (x, y).
        matrix.postTranslate(-(this.scaledWidth / 2), -(this.scaledHeight / 2));
        matrix.postTranslate(this.x + (this.scaledWidth / 2), this.y + (this.scaledHeight / 2));
        canvas.drawBitmap(this.bitmap, matrix, paint);
    }

    public final void advance(boolean movingDown) {

        if (movingDown) {
            this.y += this.fallSpeed;
            this.x += drift;
            // Past resetY the sprite returns above the top and to startX, undoing the accumulated
            // drift.
            if (this.y >= this.resetY) {
                this.y = -this.bitmap.getHeight();
                this.x = this.startX;
            }
        } else {
            this.y -= this.fallSpeed;
            this.x += this.drift;
            // Moving up, leaving past the top edge wraps it to resetY below the screen.
            if (this.y <= -this.bitmap.getHeight()) {
                this.y = this.resetY;
                this.x = this.startX;
            }

        }
    }

    /**
     * Nudges the sprite away from the point (touchX, touchY) by bounceStep, shrinking the step by
     * 10% each call; from 8 it drops below 1 after 20 calls, which ends the bounce and restores
     * the step to 8.
     */
    public final void bounceOff(float touchX, float touchY) {
        // Compares the sprite's center with the touch point and steps away from it on both axes.
        if (this.x + (this.bitmap.getWidth() / 2.0f) <= touchX) {
            this.x -= this.bounceStep;
            if (this.y + (this.bitmap.getHeight() / 2.0f)
                    <= touchY) {
                this.y -= this.bounceStep;
            } else {
                this.y += this.bounceStep;
            }
        } else {
            this.x += this.bounceStep;
            if (this.y + (this.bitmap.getHeight() / 2.0f)
                    <= touchY) {
                this.y -= this.bounceStep;
            } else {
                this.y += this.bounceStep;
            }
        }
        this.bounceStep = (float) ((double) this.bounceStep * 0.9d);
        if (this.bounceStep < 1.0f) {
            this.bounceStep = 8.0f;
            this.bouncing = false;
        }
    }
}
