/*
 * Lists saved delivery addresses and handles three row actions. Edit opens the address form with
 * the entry. Delete posts the entry's id to the server. Tapping the default area posts a
 * set-default request unless the entry is already the default. Both requests change mDatas only in
 * their success callback and then redraw the whole list. Their failure callbacks are empty, so a
 * failed request leaves the list as it was. The phone number is shown through
 * OtherUtils.encriptPhone instead of as stored.
 */
package com.garteno.card.adapter;

import com.garteno.card.http.Http;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garteno.card.R;
import com.garteno.card.entity.AddressDataBean;
import com.garteno.card.ui.mine.activity.person.AddAddressActivity;
import com.garteno.card.uitl.OtherUtils;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.HashMap;
import java.util.List;

public class AddressManageAdapter extends BaseRecylerAdapter<AddressDataBean.AddressBean> {
    OnClick onClick;

    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public AddressManageAdapter(Context context, List<AddressDataBean.AddressBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final AddressDataBean.AddressBean entity=mDatas.get(position);
        holder.setText(R.id.tv_name,"收货人："+entity.getLinkMan());
        holder.setText(R.id.tv_phone, OtherUtils.encriptPhone(entity.getLinkWay()));
        holder.setText(R.id.tv_address,entity.getAddress());
        // The checkbox is checked only when isDefault is exactly "1"; null or any other value
        // shows as not default.
        holder.getCheckBox(R.id.checkbox).setChecked("1".equals(entity.getIsDefault()));
        holder.getTextView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // The form receives type "1" and the whole entry under the key "AddressBean"; the
                // context is cast to BaseActivity to call skipAct.
                bundle.putString("type","1");
                bundle.putSerializable("AddressBean",entity);
                ((BaseActivity)context).skipAct(AddAddressActivity.class,bundle);

            }
        });

        holder.getTextView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAddr(position);

            }
        });
        holder.getView(R.id.ll_default_addr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries that are already the default skip the request, so repeated taps send
                // nothing.
                if(!"1".equals(entity.getIsDefault())){
                    setDefaultAddr(entity);
                }
            }
        });


    }

    private void deleteAddr(final int position) {
        // The entry is captured before the request, so the success callback removes this object
        // even if list positions change while the request is pending.
        final AddressDataBean.AddressBean entity = mDatas.get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mDatas.get(position).getId());
        HttpCall.post().setContext(context).setParams(params).setUrl(Http.DeleteAddr).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
                mDatas.remove(entity);
                // The full refresh rebinds every row, so click handlers pick up the shifted
                // positions.
                notifyDataSetChanged();

            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    private void setDefaultAddr(final AddressDataBean.AddressBean entity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", entity.getId());
        // The request carries both the address id and the current user id from Utils.getUserId.
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(context).setParams(params).setUrl(Http.SetDefaultAddr).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successfull(String response, int id, BaseBean bean) {
               // Entries are compared by reference, so the tapped object becomes "1" and every
               // other entry "0". This leaves exactly one default in the local list without
               // reloading it.
               for (AddressDataBean.AddressBean addressBean : mDatas){//设置默认收货地址
                   if(addressBean==entity){
                       addressBean.setIsDefault("1");
                   }else {
                       addressBean.setIsDefault("0");

                   }
               }
                notifyDataSetChanged();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

    public interface OnClick{
        void onClick(int id, int position);
    }
}
