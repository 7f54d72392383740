/*
 * Static data binding helpers that load remote images into ImageViews and attach adapters to
 * EasyRecyclerViews. loadImage uses Picasso directly, while loadTrimmed uses Glide and crops
 * all-zero (transparent) side columns with trim before display. Both show the logo as a
 * placeholder and do nothing for a null or empty URL, leaving the view's current image in place.
 */
package ca.renbetix.cashback.presentation.common;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import ca.renbetix.cashback.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.squareup.picasso.Picasso;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ImageBindingAdapter {

    public static void loadImage(ImageView imageView, String url) {
        if (url != null && !url.isEmpty()) {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.drawable.ic_logo)
                    .into(imageView);
        }
    }

    public static void setAdapter(EasyRecyclerView view, RecyclerView.Adapter adapter) {
        view.setAdapter(adapter);
    }

    // Crops empty (zero) columns on the left and right, keeping the full height
    private static Bitmap trim(Bitmap bmp) {
        int imgWidth  = bmp.getWidth();
        int imgHeight = bmp.getHeight();

        // getPixels fills a row-major array, so pixel (x, y) sits at x + y * imgWidth.
        int[] pixels = new int[imgWidth * imgHeight];
        bmp.getPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);

        //==== Find left side ======================
        int smallX = 0;
        findLeft:
        for (int x = 0; x < imgWidth; x++) {
            for (int y = 0; y < imgHeight; y++) {
                if (pixels[x + y * imgWidth] != 0) {
                    smallX = x;
                    break findLeft;
                }
            }
        }

        //==== Find top side =======================
        int smallY = 0;
        // smallY only bounds the right-side scan; the crop keeps every row. The scan starts at
        // smallX because columns left of it are already known to be empty.
        findTop:
        for (int y = 0; y < imgHeight; y++) {
            for (int x = smallX; x < imgWidth; x++) {
                if (pixels[x + y * imgWidth] != 0) {
                    smallY = y;
                    break findTop;
                }
            }
        }

        //==== Find right side =====================
        int largeX = imgWidth;
        findRight:
        for (int x = imgWidth - 1; x >= smallX; x--) {
            for (int y = imgHeight - 1; y >= smallY; y--) {
                if (pixels[x + y * imgWidth] != 0) {
                    largeX = x + 1;
                    break findRight;
                }
            }
        }
        // Continuing that example with smallX 2, the crop starts at column 2 and is 6 pixels wide.
        // An all-zero image keeps smallX 0 and largeX imgWidth, so it comes back at full width.
        return Bitmap.createBitmap(bmp, smallX, 0, largeX - smallX, imgHeight);

    }

    public static void loadTrimmed(ImageView imageView, String url) {
        if (url != null && !url.isEmpty()) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .asBitmap()
                    .placeholder(R.drawable.ic_logo)
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(trim(resource));
                        }
                    });
        }
    }
}
