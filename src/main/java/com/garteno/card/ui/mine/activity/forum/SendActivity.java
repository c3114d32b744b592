/*
 * Builds and submits a new forum post in the category given by the "postTypeId" extra. The user
 * enters a title and content and can insert emojis from a toggled menu. Up to 9 images can be
 * attached through a multi-image picker, and the user must type the captcha drawn into imgCode.
 * commit checks the fields in order, then posts the text fields and compressed images to
 * InsertPost. On success it returns result code 520 and closes. The pic list is shared by the grid
 * adapter, the delete dialog, the picker result and commit.
 */
package com.garteno.card.ui.mine.activity.forum;

import com.garteno.card.http.Http;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.adapter.PngAdapter;
import com.garteno.card.entity.EmojiGroupEntity;
import com.garteno.card.entity.Emojicon;
import com.garteno.card.uitl.CodeUtils;
import com.garteno.card.uitl.DefaultEmojiconDatas;
import com.garteno.card.uitl.ImageCompressUtil;
import com.garteno.card.uitl.SmileUtils;
import com.garteno.card.uitl.Utils;
import com.garteno.card.view.EaseEmojiconMenu;
import com.garteno.card.view.EaseEmojiconMenuBase;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.widget.dialog.SureDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class SendActivity extends BaseActivity {

    @BindView(R.id.emojicon)
    EaseEmojiconMenu emojiconMenu;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.glid)
    RecyclerView glid;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    PngAdapter pngAdapter;
    /**
     * Emoji groups for the menu; initView adds exactly one group.
     */
    private List<EmojiGroupEntity> list = new ArrayList<>();
    /**
     * Paths of the attached images, shared with PngAdapter; their order is the order in which
     * files are uploaded.
     */
    private List<String> pic = new ArrayList<>();

    private String postTypeId;
    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_send);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        postTypeId = getIntent().getExtras().getString("postTypeId");
        setTitle("发帖");
        setBack();
        setRight("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // The same one-group list is passed to both init and addEmojiconGroup.
        list.add(new EmojiGroupEntity(R.drawable.ee_1, Arrays.asList(DefaultEmojiconDatas.getData())));
        emojiconMenu.init(list);
        emojiconMenu.addEmojiconGroup(list);

        pngAdapter = new PngAdapter(mContext, pic, R.layout.item_pic);
        pngAdapter.setOnDelListener(new PngAdapter.OnDelListener() {
            @Override
            public void onDel(final int position) {
                SureDialog sureDialog = new SureDialog(mContext);
                sureDialog.setMessage("是否删除图片？");
                sureDialog.setYesOnclickListener("删除", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        pic.remove(position);
                        pngAdapter.notifyDataSetChanged();
                    }
                });
                sureDialog.show();
            }
        });

        glid.setLayoutManager(new GridLayoutManager(mContext, 3));
        glid.setAdapter(pngAdapter);

        // commit compares the typed code with CodeUtils.getInstance().getCode(), so the drawn
        // image and the expected code come from the same singleton.
        imgCode.setImageBitmap(CodeUtils.getInstance().createBitmap());// 随机生成验证码
    }

    private void commit() {
        title = etName.getText().toString().trim();
        content = etContent.getText().toString().trim();
        String icode = etCode.getText().toString().trim();
        // The checks run in order and the first failure shows its toast and stops; nothing is sent
        // until all pass.
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题名称");
        } else if (TextUtils.isEmpty(content)) {
            showToast("请输入帖子内容");
        } else if (TextUtils.isEmpty(icode)) {
            showToast("请输入验证码");
        } else if (!CodeUtils.getInstance().getCode().equals(icode)) {
            showToast("请输入正确验证码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("title", title);
            params.put("content", content);
            params.put("postTypeId", postTypeId);
            params.put("memberId", Utils.getUserId());
            HashMap<String, File[]> fileParams = new HashMap<>();
            // With no images the empty file map is still passed to the call.
            if (pic.size() > 0) {
                File[] files = new File[pic.size()];
                for (int i = 0; i < pic.size(); i++) {
                    // Each image is compressed before upload; files[i] corresponds to pic.get(i).
                    files[i] = ImageCompressUtil.compressPic(mContext, new File(pic.get(i)));
                }
                // All images go under the single key "imageUrl".
                fileParams.put("imageUrl", files);
            }
            HttpCall.post().setContext(mContext).setParams(params).setFiles(fileParams)
                    .setUrl(Http.InsertPost).build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successfull(String response, int id, BaseBean bean) {
                    showToast("发布成功");
                    // The caller receives 520 as the result code after a successful post.
                    setResult(520);
                    finish();
                }

                @Override
                public void defeated(BaseBean bean, Exception e, int id) {

                }
            }, BaseBean.class);
        }
    }


    @Override
    public void bindEvent() {
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(Emojicon emojicon) {
                emojiconMenu.setVisibility(View.GONE);
                // The emoji text is always appended at the end, not at the cursor. The whole text
                // is then re-rendered through SmileUtils and the cursor is moved to the end.
                etContent.setText(SmileUtils.getSmiledText(mContext,
                        etContent.getText().toString() + emojicon.getEmojiText()));
                etContent.setSelection(etContent.getText().length());
            }

            @Override
            public void onDeleteImageClicked() {
                // A synthetic DEL key-down makes the EditText delete as if backspace were pressed.
                etContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
    }

    @OnClick({R.id.img_code, R.id.ll_pic, R.id.ll_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_code:
                // A new captcha replaces the old one, so the previous code no longer matches.
                imgCode.setImageBitmap(CodeUtils.getInstance().createBitmap());// 随机生成验证码
                break;
            case R.id.ll_pic:
                MultiImageSelector.create(mContext)
                        .showCamera(true) // show camera or not
                        .count(9 - pic.size()) // max select image size
                        .single() // single mode
                        .multi() // multi mode
                        .start(mContext, 2);
                break;
            case R.id.ll_icon:
                emojiconMenu.setVisibility(emojiconMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request leaves pic unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            List<String> mSelectPath = data.getStringArrayListExtra("select_result");
            if (mSelectPath.size() > 0) {
                // New picks are appended after the images already attached.
                pic.addAll(mSelectPath);
                pngAdapter.notifyDataSetChanged();
            }
        }
    }
}
