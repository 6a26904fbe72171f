package com.sellafen.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A page of the shopping cart.
 */
public class CartDataBean extends Basebean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cart line. It is also the whole reply of the quantity change, so it extends
     * Basebean, and it is Parcelable because cart lines go to the cashier in an Intent.
     * selected is screen state (ticked in the cart); the server leaves it false.
     */
    public static class ListBean extends Basebean implements Parcelable {

        /**
         * There is no setter, so a blank line made from an empty Parcel keeps cartId 0.
         */
        private int cartId;
        private int goodsId;
        private int quantity;
        private String goodsName;
        private String subTitle;
        /**
         * Decimal text, parsed for the totals.
         */
        private String price;
        /**
         * price times quantity, as decimal text.
         */
        private String totalAmount;
        private String topicImgUrl;
        private boolean selected;

        /**
         * Declared because the Parcel constructor would otherwise leave the class with no
         * no-argument constructor.
         */
        public ListBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them. Callers also pass a fresh, empty
         * Parcel to get a blank line (ints 0, strings null) and fill it with setters.
         */
        public ListBean(Parcel in) {
            // The order must match writeToParcel: three ints, then name, price, subtitle, image
            // and total, then selected. A field added to one must go in the same place in the
            // other.
            cartId = in.readInt();
            goodsId = in.readInt();
            quantity = in.readInt();
            goodsName = in.readString();
            price = in.readString();
            subTitle = in.readString();
            topicImgUrl = in.readString();
            totalAmount = in.readString();
            // The boolean travels as one byte, 1 or 0.
            selected = in.readByte() != 0;
        }

        /**
         * Android looks up this public static final field by the name CREATOR to rebuild the line
         * from an Intent.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public int getCartId() {
            return cartId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTopicImgUrl() {
            return topicImgUrl;
        }

        public void setTopicImgUrl(String topicImgUrl) {
            this.topicImgUrl = topicImgUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            // 0: no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // msg from Basebean is not written, so it is lost when the line goes through an
            // Intent.
            dest.writeInt(cartId);
            dest.writeInt(goodsId);
            dest.writeInt(quantity);
            dest.writeString(goodsName);
            dest.writeString(price);
            dest.writeString(subTitle);
            dest.writeString(topicImgUrl);
            dest.writeString(totalAmount);
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}
