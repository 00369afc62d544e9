/*
 * View that draws the loading dialog's background bitmap on every draw, mapping the source
 * rectangle onto the destination rectangle. The constructor stores the bitmap on the dialog, in
 * the same field that the dialog's dismiss listener recycles.
 */
package telas;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

final class BitmapView extends View {

    final LoadingDialog dialog;

    private Rect dstRect;

    private Rect srcRect;

    private Paint paint;

    public BitmapView(LoadingDialog dialog, Activity context, Bitmap bitmap, Rect srcRect, Rect dstRect) {
        super(context.getBaseContext());
        this.dialog = dialog;
        this.dstRect = dstRect;
        this.srcRect = srcRect;
        this.paint = new Paint();
        dialog.backgroundBitmap = bitmap;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(dialog.backgroundBitmap, srcRect, dstRect, paint);
    }

}
