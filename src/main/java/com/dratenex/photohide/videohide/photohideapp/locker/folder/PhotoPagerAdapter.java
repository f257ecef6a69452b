/*
 * Pages through image files with one zoomable image view per page, loading each file with Glide
 * and passing single taps to a listener with the page position. The pager creates and removes
 * pages on demand, and each page's root view serves as its key.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dratenex.photohide.videohide.photohideapp.locker.cutomview.TouchImageView;
import androidx.annotation.NonNull;
import com.dratenex.photohide.videohide.photohideapp.locker.callback.ItemClickListener;

import java.io.File;
import java.util.List;

public class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;
    public List<File> files;
    public ItemClickListener listener;

    public PhotoPagerAdapter(Context context, List<File> files, ItemClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        try {
            // A null or empty list gives zero pages, and any exception from the list also gives
            // zero.
            return (files == null || files.size() <= 0) ? 0 : files.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and added to the container by hand below, so the same view
        // can be returned as the page key.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.row_image_pager, container, false);

        TouchImageView imageView = layout.findViewById(R.id.photoIV);
        // Decodes each file at a 500 by 500 target size rather than the view's size, caching on
        // disk and in memory.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(files.get(position).getPath())
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .override(500, 500)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .placeholder(R.drawable.ic_placeholder_large))
                .into(imageView);

        // Single taps on this page report its position through the adapter's listener.
        imageView.setOnDoubleTapListener(new PhotoTapListener(this, position));

        container.addView(layout);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem, so removing it undoes that
        // page's addView.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // no page keeps its position, so every page is rebuilt when the data changes
        return POSITION_NONE;
    }
}
