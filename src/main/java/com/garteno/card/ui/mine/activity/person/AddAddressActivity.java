/*
 * Collects a shipping address, either a new one or an existing one to edit, and posts it to the
 * add or edit endpoint. The "type" extra selects the mode: "1" means edit and fills the form from
 * a serialized address bean; any other value means create. The region comes from AddressPickTask,
 * which stores province, city and area ids in fields while the TextView shows their names. On
 * submit, checkParams reads and validates the inputs into fields, and commit sends them and closes
 * the screen when the server reports success.
 */
package com.garteno.card.ui.mine.activity.person;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.garteno.card.R;
import com.garteno.card.entity.AddressDataBean;
import com.garteno.card.uitl.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.AddressPickTask;
import com.qinq.library.util.VerifyUtil;

import java.util.HashMap;

public class AddAddressActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * "1" for editing an existing address; any other value, null included, means a new one.
     */
    private String type;
    /**
     * Region ids sent to the server; null until the picker or the edit bean sets them.
     */
    private String province;
    private String city;
    private String area;
    private String linkMan;
    private String linkWay;
    private String linkAddress;
    /**
     * Set only in edit mode; commit reads its id only when type is "1".
     */
    private AddressDataBean.AddressBean addressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_address);
    }

    @Override
    public void initView() {
        setBack();
        type = getIntent().getExtras().getString("type");
        if ("1".equals(type)) {
            setTitle("编辑收货地址");
            // Edit mode expects a serializable address under "AddressBean"; the form text, region
            // ids and label are all read from it.
            addressBean = (AddressDataBean.AddressBean) getIntent().getExtras().getSerializable("AddressBean");
            etName.setText(addressBean.getLinkMan());
            etPhone.setText(addressBean.getLinkWay());
            etMark.setText(addressBean.getLinkAddress());

            province = addressBean.getProvince();
            city = addressBean.getCity();
            area = addressBean.getArea();

            // The label joins the three region names with no separator, so names A, B and C show
            // as "ABC".
            tvAddress.setText(addressBean.getProvinceName()+addressBean.getCityName()+addressBean.getAreaName());
        } else {
            setTitle("新建收货地址");
        }
    }

    @Override
    public void bindEvent() {
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressPicker(v);
            }
        });
    }

    public void onAddressPicker(final View view) {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province provinceBean, City cityBean, County countyBean) {
                // The ids are cast to String, so the picker has to supply string ids.
                province = (String) provinceBean.getId();
                city = (String) cityBean.getId();
                // When the chosen city has no county level, the city id is reused as the area id,
                // so area is not left empty.
                if (countyBean == null) {
                    ((TextView) view).setText(provinceBean.getAreaName() + cityBean.getAreaName());
                    area = city;
                    tvAddress.setText(provinceBean.getAreaName() + cityBean.getAreaName());
                } else {
                    ((TextView) view).setText(provinceBean.getAreaName() + cityBean.getAreaName() + countyBean.getAreaName());
                    area = countyBean.getAreaId();
                    tvAddress.setText(provinceBean.getAreaName() + cityBean.getAreaName() + countyBean.getAreaName());
                }
            }
        });

        task.execute();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (checkParams()) {
            commit();
        }
    }

    private boolean checkParams() {
        linkMan = etName.getText().toString().trim();
        linkWay = etPhone.getText().toString().trim();
        linkAddress = etMark.getText().toString().trim();

        // Checks run in order and only the first failing one shows a toast; the result is true
        // only when every check passes.
        if (TextUtils.isEmpty(linkMan)) {
            showToast("请填写收货人姓名");
        } else if (TextUtils.isEmpty(linkWay)) {
            showToast("请填写联系人电话");
        } else if (!VerifyUtil.isMobileNO(linkWay)) {
            showToast("请输入正确电话号码");
        } else if (TextUtils.isEmpty(linkAddress)) {
            showToast("请填写详细地址");
        } else if (TextUtils.isEmpty(province)) {
            showToast("请选择所在地区");
        } else {
            return true;
        }

        return false;
    }


    private void commit() {
        HashMap<String, String> params = new HashMap<>();
        String url = Http.AddAddr;
        // Editing sends the address id to the edit endpoint; creating sends the current user's
        // memberId to the add endpoint instead.
        if ("1".equals(type)) {
            url = Http.EditAddr;
            params.put("id", addressBean.getId());
        } else {
            params.put("memberId", Utils.getUserId());
        }
        params.put("linkMan", linkMan);
        params.put("linkWay", linkWay);
        params.put("city", city);
        params.put("area", area);
        params.put("province", province);
        params.put("linkAddress", linkAddress);

        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<BaseBean>() {

                    @Override
                    public void successfull(String response, int id, BaseBean bean) {
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }
}
