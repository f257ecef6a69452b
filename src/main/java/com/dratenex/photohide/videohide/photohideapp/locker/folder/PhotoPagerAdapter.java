package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.bb.s;
import com.dratenex.photohide.videohide.photohideapp.locker.cutomview.TouchImageView;
import com.dratenex.photohide.videohide.photohideapp.locker.d.H;
import com.dratenex.photohide.videohide.photohideapp.locker.listener.ItemClickListener;

import java.io.File;
import java.util.List;

/**
 * Pager adapter that shows one zoomable image per file. The listener may be null.
 */
public class PhotoPagerAdapter extends com.dratenex.photohide.videohide.photohideapp.locker.Ta.a {

    public Context context;
    public List<File> files;
    public ItemClickListener listener;

    public PhotoPagerAdapter(Context context, List<File> files, ItemClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public int a() {
        try {
            // A null or empty file list counts as zero pages, and any exception also gives zero.
            return (files == null || files.size() <= 0) ? 0 : files.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public CharSequence a(int position) {
        return "";
    }

    @Override
    public boolean a(View view, Object object) {
        // The page object handed out below is the inflated layout itself, so a view matches its
        // object only by identity.
        return view == object;
    }

    @H
    @Override
    public Object a(@H ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without attaching, then added to the container once below, so it
        // is never added twice.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.row_image_pager, container, false);

        TouchImageView imageView = layout.findViewById(R.id.photoIV);
        com.dratenex.photohide.videohide.photohideapp.locker.Ua.d.f(context)
                .b()
                .load(files.get(position).getPath())
                .a(new com.dratenex.photohide.videohide.photohideapp.locker.sb.h()
                        .b(500, 500)
                        .a(s.a_4)
                        .b(false)
                        .e(R.drawable.ic_placeholder_large))
                .a(imageView);

        // Carries this page's index so a single tap reports which file was shown.
        imageView.setOnDoubleTapListener(new PhotoTapListener(this, position));

        container.addView(layout);

        return layout;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // The object is the layout added on creation, so removing it undoes that step.
        container.removeView((View) object);
    }

    @Override
    public int a(Object object) {
        // no page keeps its position, so every page is rebuilt when the data changes
        return -2;
    }
}
