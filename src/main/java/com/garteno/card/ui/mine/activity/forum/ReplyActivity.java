/*
 * Lets the user write a reply, with emoji and up to nine pictures, and posts it to the server.
 * initView reads the target id and type from the intent extras and sets up the emoji menu and the
 * picture grid. The image picker's result is appended to the shared pic list, which both the grid
 * adapter and commit read. commit compresses those files, uploads them with the text, and on
 * success returns result code 520 and closes the screen.
 */
package com.garteno.card.ui.mine.activity.forum;

import com.garteno.card.http.Http;

import android.app.Activity;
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

public class ReplyActivity extends BaseActivity {

    @BindView(R.id.emojicon)
    EaseEmojiconMenu emojiconMenu;
    @BindView(R.id.ll_icon)
    LinearLayout llIcon;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.glid)
    RecyclerView glid;
    /**
     * Id of the post or comment being replied to; commit sends it as postId or as toPostCommentId
     * depending on type.
     */
    private String toPostCommentId;
    private String content;
    PngAdapter pngAdapter;
    /**
     * "2" means a reply to a comment; any other value, including null, means a reply to the post
     * itself.
     */
    private String type;

    private List<EmojiGroupEntity> list = new ArrayList<>();
    /**
     * Local paths of the chosen pictures. pngAdapter is built on this same list, so every change
     * must be followed by notifyDataSetChanged for the grid to match.
     */
    private List<String> pic = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_reply);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // getExtras() returns null when the intent carries no extras, so the caller must start
        // this screen with toPostCommentId and type.
        toPostCommentId = getIntent().getExtras().getString("toPostCommentId");
        type = getIntent().getExtras().getString("type");
        setTitle("回帖");
        setBack();
        setRight("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // A single emoji group that uses ee_1 as its tab icon and holds the default emoji data.
        list.add(new EmojiGroupEntity(R.drawable.ee_1, Arrays.asList(DefaultEmojiconDatas.getData())));
        emojiconMenu.init(list);

        emojiconMenu.addEmojiconGroup(list);

        pngAdapter = new PngAdapter(mContext, pic, R.layout.item_pic);
        pngAdapter.setOnDelListener(new PngAdapter.OnDelListener() {
            @Override
            public void onDel(final int position) {
                final SureDialog sureDialog = new SureDialog(mContext);
                sureDialog.setMessage("是否删除图片？");
                sureDialog.setYesOnclickListener("删除", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // position is the index captured when delete was tapped, so it still
                        // points at the same picture when the user confirms.
                        pic.remove(position);
                        pngAdapter.notifyDataSetChanged();
                    }
                });
                sureDialog.show();
            }
        });
        // The picture grid has three columns, so nine pictures fill three rows.
        glid.setLayoutManager(new GridLayoutManager(mContext, 3));
        glid.setAdapter(pngAdapter);
    }

    private void commit() {
        // Trimmed, so input made only of spaces counts as empty and is rejected.
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容");
        } else {
            String url = Http.InsertPostComment;
            HashMap<String, String> params = new HashMap<>();
            // For example, type "2" sends toPostCommentId to InsertPostUserComment, while type "1"
            // or null sends the same id as postId to InsertPostComment.
            if ("2".equals(type)) {
                url = Http.InsertPostUserComment;
                params.put("toPostCommentId", toPostCommentId);
            } else {
                params.put("postId", toPostCommentId);
            }
            params.put("memberId", Utils.getUserId());
            params.put("content", content);

            HashMap<String, File[]> fileParams = new HashMap<>();
            // Each picture is compressed before upload. With none chosen the file map stays empty
            // and only the text fields are sent.
            if (pic.size() > 0) {
                File[] files = new File[pic.size()];
                for (int i = 0; i < pic.size(); i++) {
                    files[i] = ImageCompressUtil.compressPic(mContext, new File(pic.get(i)));
                }
                // All pictures go under the single key imageUrl as one array.
                fileParams.put("imageUrl", files);
            }

            HttpCall.post().setContext(mContext).setParams(params).setFiles(fileParams).setUrl(url).build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successfull(String t, int id, BaseBean data) {
                    showToast("回复成功");
                    // Result code 520 tells the calling screen that a reply was posted. On failure
                    // the callback does nothing, so the screen stays open and keeps its input.
                    setResult(520);
                    finish();
                }

                @Override
                public void defeated(BaseBean data, Exception e, int id) {

                }
            }, BaseBean.class);
        }
    }

    @Override
    public void bindEvent() {
        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

            @Override
            public void onExpressionClicked(Emojicon emojicon) {
                // The menu closes after each pick, so inserting several emoji means reopening it.
                ReplyActivity.this.emojiconMenu.setVisibility(View.GONE);
                // Appends the emoji text to the whole current text and runs it all through
                // SmileUtils, so emoji text already present is rendered again too. The cursor is
                // then moved to the end because setText resets it.
                etContent.setText(SmileUtils.getSmiledText(mContext, etContent.getText().toString() + emojicon.getEmojiText()));
                etContent.setSelection(etContent.getText().length());
            }

            @Override
            public void onDeleteImageClicked() {
                // Sends a delete key press so the field removes the character before the cursor,
                // just as the keyboard's backspace would.
                etContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
    }

    @OnClick({R.id.ll_icon, R.id.ll_pic, R.id.img_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_icon:
                // The same icon row both opens and closes the emoji menu.
                emojiconMenu.setVisibility(emojiconMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ll_pic:
                // Asks for at most 9 minus the pictures already held; for example, with 4 chosen
                // the picker allows 5 more.
                MultiImageSelector.create(mContext)
                        .showCamera(true) // 是否显示相机. 默认为显示
                        .count(9 - pic.size()) // 最大选择图片数量
                        .single() // 单选模式
                        .multi() // 多选模式, 默认模式;
                        .start(mContext, 2);
                break;
            // Taps on img_code are bound but have no action.
            case R.id.img_code:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the one passed to the picker's start call.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the result list of select image paths
                List<String> path = data.getStringArrayListExtra("select_result");
                if (path.size() > 0) {
                    // New paths are appended, so pictures chosen earlier are kept.
                    pic.addAll(path);
                    pngAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
