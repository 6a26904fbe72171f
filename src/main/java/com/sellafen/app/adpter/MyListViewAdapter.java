/*
 * Fills the goods rows of one order for a ListView. Each row view keeps a ViewHolder as its tag,
 * so a recycled view skips the findViewById lookups. The order type given at construction sets the
 * price format for every row: "point" orders show the price with the points suffix, and every
 * other type shows it with the yuan sign in front. For example, a price of 12.5 shows as "12.5积分"
 * or "￥12.5".
 */
package com.sellafen.app.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellafen.app.R;
import com.sellafen.app.bean.MyOrderListBean;
import com.sellafen.app.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one order in the order list: picture, name, subtitle, price and quantity. Prices
 * of "point" orders are in points, all others in yuan.
 */
public class MyListViewAdapter extends BaseAdapter {

    private final List<MyOrderListBean.ListBean.GoodsListBean> mGoods;
    private final Context mContext;
    private final String mOrderType;

    public MyListViewAdapter(List<MyOrderListBean.ListBean.GoodsListBean> goods, Context context, String orderType) {
        // A null goods list becomes an empty list, so getCount returns 0 and getView is never
        // called.
        mGoods = goods == null ? new ArrayList<MyOrderListBean.ListBean.GoodsListBean>() : goods;
        mContext = context;
        mOrderType = orderType;
    }

    @Override
    public int getCount() {
        return mGoods.size();
    }

    @Override
    public Object getItem(int position) {
        return mGoods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder. A recycled row reads the holder back
        // from its tag, and every field is set again below so nothing from the row's previous
        // goods remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyOrderListBean.ListBean.GoodsListBean item = mGoods.get(position);
        holder.name.setText(item.getGoodsName());
        holder.des.setText(item.getSubTitle());
        // The literal is the receiver, so a null order type falls through to the yuan format
        // instead of throwing.
        if ("point".equals(mOrderType)) {
            holder.price.setText(item.getPrice() + "积分");
        } else {
            holder.price.setText("￥" + item.getPrice());
        }
        // The quantity is shown with an X in front, so a quantity of 2 reads "X2".
        holder.num.setText("X" + item.getQuantity());
        GlideUtil.loadImgCenterInside(mContext, holder.image, item.getTopicImgUrl());
        return convertView;
    }

    /**
     * Holds the five views found once per inflated row.
     */
    private static class ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView des;
        final TextView price;
        final TextView num;

        ViewHolder(View view) {
            image = (ImageView) view.findViewById(R.id.iv_goods);
            name = (TextView) view.findViewById(R.id.tv_goods_name);
            des = (TextView) view.findViewById(R.id.tv_goods_des);
            price = (TextView) view.findViewById(R.id.tv_goods_price);
            num = (TextView) view.findViewById(R.id.tv_goods_num);
        }
    }
}
