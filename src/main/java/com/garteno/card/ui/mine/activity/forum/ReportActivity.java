/*
 * Collects a report on a post or comment and posts it: a reason chosen from a list the server
 * supplies, text, and one optional picture. initView reads the target id and type and starts
 * loading the reasons into reportList. A tap on ll_type opens the picker once that list is loaded,
 * or reloads it otherwise. The picker sets reportTypeId, which commit requires along with
 * non-empty text. type decides which endpoint and which id field the report uses.
 */
package com.garteno.card.ui.mine.activity.forum;

import com.garteno.card.http.Http;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.garteno.card.R;
import com.garteno.card.entity.ReportListDataBean;
import com.garteno.card.uitl.ImageCompressUtil;
import com.garteno.card.uitl.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * The default "0" is replaced in initView by the type extra; the extra must be present, since
     * type.equals would throw on null.
     */
    private String type = "0";
    /**
     * Path of the single chosen picture; stays null until the user picks one.
     */
    private String path;
    private String toPostCommentId;
    private List<ReportListDataBean.ReportBean> reportList;
    /**
     * Set only by the picker; commit refuses to send until it is set.
     */
    private String reportTypeId;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_report);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("举报");
        toPostCommentId = getIntent().getExtras().getString("toPostCommentId");
        type = getIntent().getExtras().getString("type");
        initData();
        // Type "20" reports a news comment, whose id arrives in its own extra.
        if (type.equals("20")) {
            informationCommentId = getIntent().getExtras().getString("informationCommentId");
        }
    }

    /**
     * Read only when type is "20" and sent only in that case.
     */
    private String informationCommentId;

    @Override
    public void bindEvent() {

    }


    @OnClick({R.id.img_add, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                MultiImageSelector.create(mContext)
                        .showCamera(true) // 是否显示相机. 默认为显示
                        .count(1) // 最大选择图片数量
                        .single() // 单选模式
                        .multi() // 多选模式, 默认模式;
                        .start(mContext, 2);
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        String url = Http.InsertReport;
        String content = etContent.getText().toString().trim();//举报内容
        if (TextUtils.isEmpty(content)) {
            showToast("请输入举报内容");
        } else if (TextUtils.isEmpty(reportTypeId)) {
            showToast("请选择举报类型");
        } else {
            HashMap<String, String> params = new HashMap<>();
            // Type "1" uses InsertUserReport with postCommentId; it then also falls into the else
            // below, so postId with the same id is sent too. Type "20" uses
            // InsertInformationReport with informationCommentId. Any other type uses InsertReport
            // with postId.
            if ("1".equals(type)) {
                url = Http.InsertUserReport;
                params.put("postCommentId", toPostCommentId);//用户评论id
            }
            if ("20".equals(type)) {
                url = Http.InsertInformationReport;
                params.put("informationCommentId", informationCommentId);//资讯评论id
            } else {
                params.put("postId", toPostCommentId);//帖子id
            }
            params.put("memberId", Utils.getUserId());
            params.put("content", content);
            params.put("reportTypeId", reportTypeId);//举报类型id

            HashMap<String, File> fileMaps = new HashMap<>();
            // The picture is optional; without it the file map stays empty.
            if (!TextUtils.isEmpty(path)) {
                fileMaps.put("imageUrl", ImageCompressUtil.compressPic(mContext, new File(path)));
            }

            HttpCall.post().setContext(mContext).setParams(params).setFile(fileMaps).setUrl(url).build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successfull(String t, int id, BaseBean data) {
                    ToastUtils.show("举报成功");
                    // On failure the callback does nothing, so the screen stays open and keeps its
                    // input.
                    finish();
                }

                @Override
                public void defeated(BaseBean data, Exception e, int id) {

                }
            }, BaseBean.class);
        }
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        String url = Http.ReportList;

        HttpCall.post().setContext(mContext).setParams(params).setUrl(url).build().call(new HttpCallBack<ReportListDataBean>() {
            @Override
            public void successfull(String t, int id, ReportListDataBean data) {
                // If this request fails, reportList stays null and the next tap on ll_type tries
                // the load again.
                reportList = data.getData();
            }

            @Override
            public void defeated(ReportListDataBean data, Exception e, int id) {

            }
        }, ReportListDataBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the result list of select image paths
                List<String> imgs = data.getStringArrayListExtra("select_result");
                if (imgs.size() > 0) {
                    // Only the first path is kept, and a new pick replaces the earlier one.
                    path = imgs.get(0);
                }
                // The preview is shown in the add button itself.
                Glide.with(mContext).load(path).into(imgAdd);
            }
        }
    }

    /**
     * Names are taken in list order, so the picker's index maps straight back to reportList.
     */
    public void onOptionPicker() {
        List<String> types = new ArrayList<>();
        for (ReportListDataBean.ReportBean reportBean : reportList) {
            types.add(reportBean.getName());
        }
        OptionPicker picker = new OptionPicker(this, types);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
        // The second entry is preselected when the picker opens.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvType.setText(item);
                // Uses the picked index to look up the reason's id in reportList.
                reportTypeId = reportList.get(index).getId();
            }
        });
        picker.show();
    }

    @OnClick(R.id.ll_type)
    public void onViewClicked() {
        // When the list is not loaded, the tap only starts the load; the user must tap again to
        // see the picker.
        if (reportList == null || reportList.isEmpty())
            initData();
        else
            onOptionPicker();
    }
}
