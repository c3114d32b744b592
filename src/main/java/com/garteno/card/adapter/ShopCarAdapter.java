/*
 * Binds shopping cart rows and lets the user change quantities. The minus and plus buttons send
 * the new count to the cart update endpoint; only after a successful reply is the count written to
 * the entity and the list rebound. An edit flag switches rows between display mode, which shows a
 * "×count" label, and edit mode, which shows the quantity stepper for items still on sale and puts
 * a dropdown icon on the type text that forwards taps to an OnSpecEditListener. Callers toggle
 * edit mode with setEdit and refresh the list themselves.
 */
package com.garteno.card.adapter;

import com.garteno.card.http.Http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.garteno.card.R;
import com.garteno.card.entity.ShopCartDataBean;
import com.garteno.card.uitl.OtherUtils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 购物车adapter
 */
public class ShopCarAdapter extends BaseRecylerAdapter<ShopCartDataBean.ShopCartBean> {

    public ShopCarAdapter(Context context, List<ShopCartDataBean.ShopCartBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Does not refresh any rows. The caller must notify the adapter before the stepper and
     * dropdown icon switch.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isAll() {
        return isAll;
    }

    /**
     * Only stored for callers; nothing in this class reads it when binding rows.
     */
    public void setAll(boolean all) {
        isAll = all;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {
        final ShopCartDataBean.ShopCartBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getOneName());
        holder.setText(R.id.tv_type, "类型:" + entity.getTypeName());
        holder.setText(R.id.tv_money, OtherUtils.formatMoneyIntegral(entity.getPrice(), entity.getIntegral()));
        Glide.with(context).load(entity.getPic()).into(holder.getImageView(R.id.iv_goods));

        // The stepper count is bound from the entity on every bind, so it shows the last quantity
        // the server accepted.
        holder.setText(R.id.tv_num_main, entity.getGoodsQuantity() + "");
        holder.getImageView(R.id.img_subtraction_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At a quantity of 1 or less this only shows a toast and sends no request, so this
                // button never takes the count below 1.
                if (entity.getGoodsQuantity() <= 1) {
                    ToastUtils.show("至少买1件商品");
                } else {
                    int num = entity.getGoodsQuantity() - 1;
                    updateCartGoodsNum(num, entity, holder);

                }
            }
        });
        holder.getImageView(R.id.img_add_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is checked here. For example, a quantity of 3 sends 4, and the
                // server reply decides whether it takes effect.
                int num = entity.getGoodsQuantity() + 1;
                updateCartGoodsNum(num, entity, holder);
            }
        });
        holder.getTextView(R.id.tv_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spec editing is offered only in edit mode; outside edit mode, or with no
                // listener set, the tap does nothing.
                if (isEdit && onSpecEditListener != null) {
                    onSpecEditListener.editSpec(position);
                }
            }
        });
        // The checkbox state comes only from the entity's isCheck, so a recycled row does not keep
        // the previous row's tick.
        if (mDatas.get(position).isCheck()) {
            holder.getCheckBox(R.id.checkbox).setChecked(true);
        } else {
            holder.getCheckBox(R.id.checkbox).setChecked(false);
        }
        if (isEdit) {
            // setBounds to the drawable's minimum size is required, because
            // setCompoundDrawablesRelative draws using the bounds already set on the drawable.
            Drawable close = context.getDrawable(R.drawable.more_bottom);
            close.setBounds(0, 0, close.getMinimumWidth(), close.getMinimumHeight());
            holder.getTextView(R.id.tv_type).setCompoundDrawablesRelative(null, null, close, null);
        } else {
            holder.getTextView(R.id.tv_type).setCompoundDrawablesRelative(null, null, null, null);
        }

        // The stepper appears only in edit mode and only for items whose isSale is not "0". Items
        // not on sale keep the plain count label even while editing.
        if (isEdit && !"0".equals(entity.getIsSale())) {
            holder.getLinearLayout(R.id.ll_num).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_num).setVisibility(View.GONE);
        } else {
            holder.getLinearLayout(R.id.ll_num).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_num).setVisibility(View.VISIBLE);
        }
        // When isSale is "0", the count is replaced by "无货" (out of stock) in orange. Any other
        // value shows a label such as "×3" in dark text.
        if ("0".equals(entity.getIsSale())) {
            holder.setText(R.id.tv_num, "无货");
            holder.setTextColor(R.id.tv_num, Color.parseColor("#FF8700"));
        } else {
            holder.setText(R.id.tv_num, "×" + entity.getGoodsQuantity());
            holder.setTextColor(R.id.tv_num, Color.parseColor("#444A66"));
        }


    }

    /**
     * 修改购物车商品数量
     */
    private void updateCartGoodsNum(final int num, final ShopCartDataBean.ShopCartBean entity, final MyRecylerViewHolder holder) {
        // The request carries the cart line id and the requested quantity, both as strings; for
        // example, a quantity of 4 is sent as "4".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", entity.getId());
        params.put("goodsQuantity", num + "");
        HttpCall.post().setContext(context).setParams(params).setUrl(Http.UpdateCartGoodsNum).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean t) {
                // The entity changes only after the server accepts the request, so a failed
                // request leaves the shown count as it was.
                entity.setGoodsQuantity(num);
                holder.setText(R.id.tv_num_main, entity.getGoodsQuantity() + "");
                holder.setText(R.id.tv_num, "×" + entity.getGoodsQuantity());
                // This rebinds every row from the updated entities, which overwrites the two
                // direct text updates above with the same values.
                notifyDataSetChanged();
            }

            @Override
            public void defeated(BaseBean t, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    /************************************** Inner Methods *****************************************/
    private boolean isEdit = false;
    private boolean isAll = false;

    private OnSpecEditListener onSpecEditListener;

    public void setOnSpecEditListener(OnSpecEditListener onSpecEditListener) {
        this.onSpecEditListener = onSpecEditListener;
    }

    /**
     * Callback for taps on the type text in edit mode; it receives the row position captured at
     * bind time.
     */
    public interface OnSpecEditListener {
        void editSpec(int position);
    }

}
