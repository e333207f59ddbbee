/*
 * Loads an image URL into an ImageView through Glide with a placeholder and reports the failure or
 * the success to a listener, passing the URL along.
 */
package news.hotoday.page.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image loading on Glide.
 */
public class f {

    /**
     * The two overloads tell the outcomes apart by arity: one argument for a failure, two for a
     * success with the loaded resource.
     */
    public interface h {
        /** The load failed. */
        void a(String url);

        /** The load succeeded. */
        void a(String url, Object resource);
    }

    /**
     * placeholder is a drawable resource id shown until the load ends; both callbacks call
     * listener without a null check, so it must be given.
     */
    public static void a(Context context, ImageView imageView, String url, h listener, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                listener.a(url);
                // Returning false lets Glide carry on and update the target as it would without a
                // listener.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                listener.a(url, resource);
                // Returning false lets Glide still put the drawable into the ImageView after the
                // listener has run.
                return false;
            }
        }).into(imageView);
    }
}
