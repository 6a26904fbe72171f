/*
 * Builds a fresh card view each time the pager asks for a page. It inflates the card layout, clips
 * the image to 8dp rounded corners converted to pixels, loads the image URL at that position, and
 * adds the card to the pager. No views are kept, so a page that leaves and comes back is inflated
 * and loaded again.
 */
package com.sellafen.app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sellafen.app.R;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.ScreenUtils;

import java.util.List;

/**
 * One page per share poster (image URL), shown as a card with rounded corners.
 */
public class ShareCardPagerAdapter extends PagerAdapter {

    private final List<String> mImgs;
    private final Context mContext;

    public ShareCardPagerAdapter(List<String> imgs, Context context) {
        mImgs = imgs;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mImgs.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the page's key, so identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_card, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_share_card);
        // 8dp is converted to pixels for the current screen density before it is used as the
        // corner radius.
        ScreenUtils.setClipViewCornerRadius(imageView, ScreenUtils.dip2px(mContext, 8));
        GlideUtil.loadImgCenterInside(mContext, imageView, mImgs.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
