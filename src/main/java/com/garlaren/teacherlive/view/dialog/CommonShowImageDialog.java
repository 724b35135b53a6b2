/*
 * Shows a full-screen, swipeable set of images, each loaded from the prefix joined with its path,
 * and opens on a chosen page. ShowImageBuilder collects the paths, the prefix and the start index
 * and passes them to the constructor, skipping empty paths, empty prefixes and negative indexes.
 * onCreate sets the layout and attaches a pager adapter whose pages show a position label and
 * close the dialog when tapped.
 */
package com.garlaren.teacherlive.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonShowImageDialog extends Dialog {
    private ViewPager vp;
    private int current;
    private PhotoPagerAdapter mAdapter;
    private List<String> paths;
    private String prefix;


    /**
     * Private, so the theme is always the one chosen by the public constructor.
     */
    private CommonShowImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonShowImageDialog(Context context, List<String> path, String prefix, int current) {
        this(context, R.style.MMTheme_AnimScaleDialog);
        this.paths = path;
        this.prefix = prefix;
        this.current = current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_show_image);
        // After setContentView the window is stretched to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        vp = findViewById(R.id.vp);
        init();
    }

    private void init() {
        mAdapter = new PhotoPagerAdapter();
        vp.setAdapter(new PhotoPagerAdapter());
        // An index past the last page is ignored and the pager stays on page 0; for example,
        // current 5 with 3 paths opens on the first image. With no paths at all, size() - 1 is -1,
        // so the check also skips.
        if (current <= paths.size() - 1)
            vp.setCurrentItem(current);
    }

    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Every page is inflated fresh and added to the container; destroyItem removes it
            // again, and isViewFromObject works because the page view itself is the key object.
            View view = View.inflate(getContext(), R.layout.item_common_show_image, null);
            PhotoView photoView = view.findViewById(R.id.pv);
            // The URL is a plain concatenation: prefix "img/" and path "a.png" give "img/a.png".
            // The default prefix is empty.
            ImageLoadUtil.loadImage(getContext(), prefix + paths.get(position), photoView);

            view.setOnClickListener(v -> CommonShowImageDialog.this.dismiss());
            TextView tvCurrent = view.findViewById(R.id.tv_current);
            // The label is 1-based: position 0 of 3 shows "1/3".
            tvCurrent.setText((position + 1) + "/" + paths.size());

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public static class ShowImageBuilder {
        private List<String> mPaths;
        private Context context;
        private String mPrefix;
        private int mCurrent;

        /**
         * Defaults: start on page 0 with an empty prefix.
         */
        public ShowImageBuilder(Context context) {
            this.context = context;
            this.mCurrent = 0;
            this.mPrefix = "";
            mPaths = new ArrayList<>();
        }

        /**
         * Appends, so repeated calls add more paths; null or empty strings are skipped.
         */
        public ShowImageBuilder setPath(String path) {
            if (!TextUtils.isEmpty(path))
                mPaths.add(path);
            return this;
        }

        public ShowImageBuilder setPaths(List<String> paths) {
            if (paths != null && !paths.isEmpty())
                this.mPaths.addAll(paths);
            return this;
        }

        /**
         * A null or empty prefix leaves the previous prefix in place.
         */
        public ShowImageBuilder setPrefix(String prefix) {
            if (!TextUtils.isEmpty(prefix))
                this.mPrefix = prefix;
            return this;
        }

        /**
         * Negative values are ignored; the upper bound is checked later in init().
         */
        public ShowImageBuilder setCurrent(int current) {
            if (current >= 0)
                this.mCurrent = current;
            return this;
        }

        public CommonShowImageDialog build() {
            return new CommonShowImageDialog(context, mPaths, mPrefix, mCurrent);
        }
    }
}
