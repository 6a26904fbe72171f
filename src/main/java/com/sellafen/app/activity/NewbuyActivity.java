/*
 * Shop screen pairing a left list of brand names with a goods list grouped under sticky brand
 * headers. initData asks the presenter for goods, and setGoods flattens the nested reply into
 * heads and datas, tagging each item with its brand index and noting where each brand's items
 * begin. Tapping a brand scrolls the goods list to that start, while scrolling the goods list
 * moves the brand highlight to the first visible item's brand. isScroll keeps the two paths apart
 * so a tap's jump is not overridden. Tapping a goods item opens its details, and the cart icon
 * opens the cart.
 */
package com.sellafen.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.base.BaseMvpActivity;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.GoodsListBean;
import com.sellafen.app.bean.NewGoodsBean;
import com.sellafen.app.dagger.contact.BuyListContact;
import com.sellafen.app.dagger.presenter.BuyListPresenter;
import com.sellafen.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Item-click listener for the brand list and scroll listener for the goods list; goods clicks use
 * a separate anonymous listener.
 */
public class NewbuyActivity extends BaseMvpActivity<BuyListPresenter> implements BuyListContact.IView, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    private static final String TAG = "NewbuyActivity";
    private StickyListHeadersListView shl;
    private ListView lf;
    private HeadAdapter mHeadAdapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_newbuy;
    }

    @Override
    protected void initData() {
        super.initData();
        basePresenter.goods();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar(true, true, true);
        setMyTitle("商城");
        TextView tv_right = findViewById(R.id.tv_right_base_activity);
        // Cart icon drawn left of the toolbar's right text with a 4 px gap; its click is handled
        // in onClick.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cart);
        tv_right.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tv_right.setCompoundDrawablePadding(4);
        shl = (StickyListHeadersListView) findViewById(R.id.shl);
        lf = (ListView) findViewById(R.id.leftList);
        mHeadAdapter = new HeadAdapter();
        lf.setAdapter(mHeadAdapter);
        mGroupAdapter = new GroupAdapter();
        shl.setAdapter(mGroupAdapter);
        lf.setOnItemClickListener(this);
        shl.setOnScrollListener(this);
        setOnClick(new int[]{R.id.tv_right_base_activity});
        // position indexes datas directly, the same list GroupAdapter shows, and the item's id
        // goes out as extra "id".
        shl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewGoodsBean.ListBean.BrandListBean brandListBean = datas.get(position);
                Intent intent = new Intent(NewbuyActivity.this, ProductDetailActivity.class);
                intent.putExtra("id",brandListBean.getId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_right_base_activity:
                startActivity(new Intent(this, CartActivity.class));
                break;

        }
    }

    @Override
    public void setData(GoodsListBean goodsListBean) {

    }

    @Override
    public void setDict(DictBean dictBean) {

    }

    @Override
    public void setGoods(NewGoodsBean newGoodsBean) {
        // Each call appends to heads and datas without clearing them.
        List<NewGoodsBean.ListBean> list = newGoodsBean.getList();
        for (int i = 0; i < list.size(); i++) {
            Head head = new Head();
            head.info = list.get(i).getBrand();
            heads.add(head);
            NewGoodsBean.ListBean listBean = list.get(i);
            List<NewGoodsBean.ListBean.BrandListBean> brandList = listBean.getBrandList();
            if (brandList.size() != 0) {
                for (int k = 0; k < brandList.size(); k++) {
                    NewGoodsBean.ListBean.BrandListBean brandListBean = listBean.getBrandList().get(k);
                    // Brand index i is stored twice, as headIndex (position in heads) and headId
                    // (sticky grouping key), so the two are always equal.
                    brandListBean.setHeadIndex(i);
                    brandListBean.setHeadId(i);
                    // groupFirstIndex is datas.size() before the brand's first item is added:
                    // brands with 2 and 3 items give starts 0 and 2, with items 0–1 in group 0 and
                    // items 2–4 in group 1. A brand with no items keeps the default 0.
                    if (k == 0) {
                        head.groupFirstIndex = datas.size();
                    }
                    datas.add(listBean.getBrandList().get(k));
                }
            }
        }
        mHeadAdapter.notifyDataSetChanged();
        mGroupAdapter.notifyDataSetChanged();
    }


    private GroupAdapter mGroupAdapter;
    /**
     * Flat goods list in display order, shared by GroupAdapter, the goods click listener and
     * onScroll.
     */
    private List<NewGoodsBean.ListBean.BrandListBean> datas = new ArrayList<>();
    /**
     * One Head per brand in reply order, so a brand's position here equals its items' headIndex.
     */
    private List<Head> heads = new ArrayList<>();

    /**
     * Goods adapter: rows come from datas, and each header comes from heads through the item's
     * headIndex.
     */
    private class GroupAdapter extends BaseAdapter implements StickyListHeadersAdapter {

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            Log.d(TAG, "headposition: " + position);
            NewGoodsBean.ListBean.BrandListBean brandListBean = datas.get(position);
            int headIndex = brandListBean.getHeadIndex();
            Head head = heads.get(headIndex);
            View view = View.inflate(NewbuyActivity.this, R.layout.item_text_head, null);
            TextView textView = (TextView) view.findViewById(R.id.tv);
            textView.setText(head.info);
            textView.setTextColor(Color.WHITE);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_head);
            textView.setBackground(drawable);
            return view;
        }

        @Override
        public long getHeaderId(int position) {
            // The sticky-headers library shows one header over consecutive items with the same id,
            // so each brand block gets a single header.
            return datas.get(position).getHeadId();
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Log.d(TAG, "position: " + position);
            ViewHolder holder;
            // Views are looked up once per inflated row and cached in its tag for reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(NewbuyActivity.this, R.layout.item_goods, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv);
                holder.title = (TextView) convertView.findViewById(R.id.tv);
                holder.content = (TextView) convertView.findViewById(R.id.tv1);
                holder.price = (TextView) convertView.findViewById(R.id.tv2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            NewGoodsBean.ListBean.BrandListBean brandListBean = datas.get(position);
            GlideUtil.loadImg(NewbuyActivity.this, holder.imageView, brandListBean.getTopicImgUrl());
            holder.title.setText(brandListBean.getGoodsName());
            holder.content.setText(brandListBean.getSubTitle());
            holder.price.setText("￥" + brandListBean.getPrice());
            return convertView;
        }

        class ViewHolder {
            public ImageView imageView;
            public TextView title;
            public TextView content;
            public TextView price;
        }
    }


    /**
     * groupFirstIndex is the datas index where this brand's goods begin; info is the brand label
     * shown in both lists.
     */
    class Head {
        int groupFirstIndex;
        String info;
    }

    /**
     * Brand list adapter: the row at selectPosition is white and all other rows use list_bg.
     */
    private class HeadAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return heads.size();
        }

        @Override
        public Object getItem(int position) {
            return heads.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(NewbuyActivity.this, R.layout.item_text, null);
                holder.title = (TextView) convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(heads.get(position).info);
            if (position == selectPosition) {
                holder.title.setBackgroundColor(Color.WHITE);
            } else {
                holder.title.setBackgroundColor(getResources().getColor(R.color.list_bg));
            }
            return convertView;
        }

        /**
         * Starts at 0, so the first brand is highlighted before any tap or scroll.
         */
        private int selectPosition;

        class ViewHolder {
            public TextView title;
        }

        public void setSelectPosition(int selectPosition) {
            // Skips the refresh when the selection is unchanged, which onScroll would otherwise
            // trigger on every scroll callback.
            if (this.selectPosition == selectPosition) return;
            this.selectPosition = selectPosition;
            notifyDataSetChanged();
        }
    }


    /**
     * Set to true on any scroll-state change of the goods list; a brand tap resets it, so onScroll
     * ignores the tap's jump until the user scrolls again.
     */
    private boolean isScroll = false;
    private int y = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mHeadAdapter.setSelectPosition(position);
        Head head = heads.get(position);
        // Jumps to the brand's first goods item as computed in setGoods.
        shl.setSelection(head.groupFirstIndex);
        isScroll = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        isScroll = true;
    }

    // keeps the left category list in step with the scrolled goods list
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (isScroll && firstVisibleItem < datas.size()) {
            // Skipped while datas is empty, since firstVisibleItem is then 0.
            NewGoodsBean.ListBean.BrandListBean brandListBean = datas.get(firstVisibleItem);
            mHeadAdapter.setSelectPosition(brandListBean.getHeadIndex());
            int firstVisiblePosition = lf.getFirstVisiblePosition();
            int lastVisiblePosition = lf.getLastVisiblePosition();
            // The brand list scrolls only when the selected brand sits at or past its last visible
            // row, or at or before its first; with rows 0–7 visible, brand 9 scrolls it to row 9
            // and brand 4 leaves it alone.
            if (brandListBean.getHeadIndex() >= lastVisiblePosition || brandListBean.getHeadId() <= firstVisiblePosition) {
                lf.setSelection(brandListBean.getHeadIndex());
            }

        }
    }

}
