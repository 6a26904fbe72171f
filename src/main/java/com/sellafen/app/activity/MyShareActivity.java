/*
 * Lets the user pick one of the image URLs passed in the "imgs" intent extra, preview it, save it
 * to the gallery or share it through the Umeng share SDK. initView fills a ViewPager and a
 * horizontal thumbnail list from the same list. Tapping a thumbnail moves the highlight and sets
 * shareUrl, the one field that the save and share paths read. Sharing opens a ShareDialog whose
 * position picks the platform, and each share reports through shareListener. onActivityResult
 * passes platform results on to UMShareAPI, and both the save and share buttons first check that
 * mImgs is non-empty.
 */
package com.sellafen.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sellafen.app.R;
import com.sellafen.app.adpter.ShareCardPagerAdapter;
import com.sellafen.app.base.BaseActivity;
import com.sellafen.app.utils.BitmapUtils;
import com.sellafen.app.utils.GlideUtil;
import com.sellafen.app.utils.ScreenUtils;
import com.sellafen.app.widget.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class MyShareActivity extends BaseActivity {
    /**
     * The thumbnail view currently highlighted, so that the next tap can undo its scale and
     * background; null until one is bound or tapped.
     */
    private View mView;
    private BaseQuickAdapter mAdapter;
    /**
     * Image URLs from the intent; the pager, the thumbnail adapter and the position lookups all
     * index this same list.
     */
    private ArrayList<String> mImgs;
    private String mUrl;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_share;
    }

    private String mS;
    private ViewPager mVp;

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, false);
        setMyTitle("分享");
        mImgs = getIntent().getStringArrayListExtra("imgs");
        mIv = findViewById(R.id.iv);
        mVp = findViewById(R.id.viewPager);
        mVp.postInvalidateDelayed(500);
        // ShareCardPagerAdapter gets the same list as the thumbnails, and up to three pages are
        // kept on each side of the current one.
        mVp.setAdapter(new ShareCardPagerAdapter(mImgs, this));
        mVp.setOffscreenPageLimit(3);

        // An empty list only shows a tip here; the thumbnail list then binds nothing and shareUrl
        // stays null, which is why the save and share buttons recheck the size.
        if(mImgs.size() == 0) {
            showTipMsg("暂无分享图");
        } else {
            mS = mImgs.get(0);
        }


        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>((R.layout.item_share), mImgs) {
            @Override
            protected void convert(BaseViewHolder helper, String s) {
                ImageView iv = helper.getView(R.id.iv);
                GlideUtil.loadImg(MyShareActivity.this, iv, s);
                View iv2 = helper.itemView;
                // The first item starts out selected
                if (helper.getAdapterPosition() == 0) {
                    iv2.setBackground(getResources().getDrawable(R.drawable.shape_save));
                    iv2.animate().scaleX(1.1f);
                    iv2.animate().scaleY(1.1f);
                    // Any rebind of position 0 re-applies the highlight and makes mView that view
                    // again, whichever item was tapped last.
                    mView = iv2;
                }
                helper.getView(R.id.linearLayout);
                // Rounds the thumbnail corners with a 4 dp radius converted to pixels.
                ScreenUtils.setClipViewCornerRadius(iv,ScreenUtils.dip2px(MyShareActivity.this,4));
            }
        });
        // Starts the preview and shareUrl on the first image, matching the item highlighted in
        // convert.
        if (mImgs.size() > 0) {
            shareUrl = mImgs.get(0);

            GlideUtil.loadImg(this, mIv, shareUrl);
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Clears the previous highlight first; on the first tap mView is the view bound at
                // position 0, or null if none was bound.
                if (mView != null) {
                    mView.animate().scaleX(1);
                    mView.animate().scaleY(1);
                    mView.findViewById(R.id.linearLayout).setBackground(null);
                }
                view.animate().scaleX(1.1f);
                view.animate().scaleY(1.1f);
                view.findViewById(R.id.linearLayout).setBackground(getResources().getDrawable(R.drawable.shape_save));

                mView = view;
                // position is the adapter position, so it maps straight into mImgs; from now on
                // save and share use this URL.
                shareUrl = mImgs.get(position);

                GlideUtil.loadImg(MyShareActivity.this, mIv, shareUrl);



            }
        });
        setOnClick(R.id.toolbar_back
                , R.id.tv_save
                , R.id.tv_share);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_save:
                if(mImgs.size() == 0) {
                    showTipMsg("暂无分享图");
                } else {
                    // onClick already runs on the main thread, so the Runnable runs at once. Glide
                    // then loads shareUrl as a Bitmap off the main thread and delivers
                    // onResourceReady back on it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(MyShareActivity.this).asBitmap().load(shareUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Saves the decoded bitmap through BitmapUtils with "share" as
                                    // its name argument; a failed load never reaches this
                                    // callback, so nothing is saved and no message appears.
                                    BitmapUtils.saveBmp2Gallery(resource, "share", MyShareActivity.this);
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.tv_share:
                if(mImgs.size() == 0) {
                    showTipMsg("暂无分享图");
                } else {
                    goShare();
                }

                break;
            default:
                break;
        }
    }

    private void goShare() {
        // Dialog positions 1 to 4 select WEIXIN, WEIXIN_CIRCLE, QQ and QZONE; any other position
        // only dismisses the dialog.
        showShareDialog(new ShareDialog.SelectDialogListener() {
            @Override
            public void onItemClick(int position) {
                // The dialog is dismissed before the asynchronous load and share start.
                mShareDialog.dismiss();
                switch (position) {
                    case 1:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The WEIXIN share is built from the decoded Bitmap rather than
                                // from the URL, so the image is loaded first.
                                Glide.with(MyShareActivity.this).asBitmap().load(shareUrl).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        UMImage image = new UMImage(MyShareActivity.this, resource);

                                        new ShareAction(MyShareActivity.this)
                                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                                .withMedia(image)
                                                .setCallback(shareListener).share();
                                    }

                                });
                            }
                        });


                        break;
                    case 2:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(MyShareActivity.this).asBitmap().load(shareUrl).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        UMImage image = new UMImage(MyShareActivity.this, resource);

                                        new ShareAction(MyShareActivity.this)
                                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                                .withMedia(image)
                                                .setCallback(shareListener).share();
                                    }
                                });
                            }
                        });
                        break;
                    case 3:
                        // The QQ path asks for both storage permissions first; RxPermissions emits
                        // a single true only when every requested permission is granted, otherwise
                        // the tip below appears.
                        new RxPermissions(MyShareActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(b -> {
                                    if (b) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Unlike the other platforms, this path passes
                                                // shareUrl itself to UMImage instead of a loaded
                                                // bitmap.
                                                UMImage image = new UMImage(MyShareActivity.this, shareUrl);

                                                new ShareAction(MyShareActivity.this)
                                                        .setPlatform(SHARE_MEDIA.QQ)
                                                        .withMedia(image)
                                                        .setCallback(shareListener).share();
                                            }
                                        });

                                    } else {
                                        showTipMsg("图片分享失败，缺少权限");

                                    }
                                });


                        break;
                    case 4:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The QZONE share runs in ShareQzoneTarget, which builds the same
                                // kind of bitmap share against this activity.
                                Glide.with(MyShareActivity.this).asBitmap().load(shareUrl).into(new ShareQzoneTarget(MyShareActivity.this));
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private ImageView mIv;

    /**
     * Kept as a field so the listener given to goShare can dismiss the dialog it was created with.
     */
    ShareDialog mShareDialog;

    /**
     * URL of the selected image, set in initView and on thumbnail taps and read by save and every
     * share option; null when mImgs is empty.
     */
    String shareUrl;

    private void showShareDialog(ShareDialog.SelectDialogListener selectDialogListener) {
        mShareDialog = new ShareDialog(MyShareActivity.this, R.style.transparentFrameWindowStyle, selectDialogListener);
        // Skips show while the activity is finishing, when its window may no longer accept a
        // dialog; the dialog is still created in that case.
        if (!isFinishing()) {
            mShareDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can finish shares that return through
        // another app and report them to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("resultCode", "resultCode: " + resultCode);
    }
 

    /**
     * Package-visible because ShareQzoneTarget uses it as its callback too. onStart does nothing,
     * and the other three show a long toast, with the error message appended on failure.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(MyShareActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(MyShareActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(MyShareActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    private UMShareListener umShareListener;


    public void clearImageDiskCache(final Context context) {
        try {
            // Glide's disk cache may not be cleared on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread the clear runs on a new thread and the method returns before
                // it finishes; on any other thread it runs inline.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            // Only exceptions raised on the calling thread land here, and they are printed and
            // swallowed; a failure inside the new thread does not reach this catch.
            e.printStackTrace();
        }
    }


    /**
     * Pager adapter whose pages are plain ImageViews, one per URL in list; instantiateItem returns
     * the view itself, which is why isViewFromObject compares by identity.
     */
    public class DetailsPagerAdapter extends PagerAdapter {
        private List<String> list;

        public DetailsPagerAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView iv_thumb = new ImageView(MyShareActivity.this);
            iv_thumb.setScaleType(ImageView.ScaleType.FIT_XY);
            // Both the memory and the disk cache are skipped, so every instantiation loads the
            // image again from its source.
            Glide.with(MyShareActivity.this).load(list.get(position))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv_thumb);
            container.addView(iv_thumb);
            return iv_thumb;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Clears Glide's whole memory cache, not just this page's image, each time a page is
            // removed.
            Glide.get(MyShareActivity.this).clearMemory();
            container.removeView((View) object);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
