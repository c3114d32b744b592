/*
 * Lets the user write a comment on an information item and submit it. The item's id comes from the
 * launching intent's extras under "id". initView reads that id and fills the emoji panel with one
 * default group, and bindEvent wires the panel toggle and the emoji pick and delete callbacks. The
 * submit button calls commit, which depends on the id read in initView. It posts the information
 * id, member id and trimmed text, and on success opens CommentListActivity for the same id and
 * closes itself.
 */
package com.garteno.card.ui.mine.activity.news;

import com.garteno.card.http.Http;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.card.R;
import com.garteno.card.entity.EmojiGroupEntity;
import com.garteno.card.entity.Emojicon;
import com.garteno.card.uitl.DefaultEmojiconDatas;
import com.garteno.card.uitl.SmileUtils;
import com.garteno.card.uitl.Utils;
import com.garteno.card.view.EaseEmojiconMenu;
import com.garteno.card.view.EaseEmojiconMenuBase;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewcommentActivity  extends BaseActivity {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.tv_add_icon)
    TextView tvAddIcon;
    @BindView(R.id.emojicon)
    EaseEmojiconMenu emojiconMenu;
    private List<EmojiGroupEntity> list = new ArrayList<>();
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_comment);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // getExtras() returns null when no extras were passed, so this throws unless the launcher
        // supplies a Bundle; the id is kept both for the request and for the screen opened after
        // success.
        id=getIntent().getExtras().getString("id");
        setBack();
        setTitle("写评论");
        // The panel gets a single group made of the default emoji data, with ee_1 as its tab icon.
        list.add(new EmojiGroupEntity(R.drawable.ee_1, Arrays.asList(DefaultEmojiconDatas.getData())));
        emojiconMenu.init(list);
        emojiconMenu.addEmojiconGroup(list);
    }

    @Override
    public void bindEvent() {
        tvAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visible becomes GONE and any other state, including INVISIBLE, becomes VISIBLE.
                emojiconMenu.setVisibility(
                        emojiconMenu.getVisibility() == View.VISIBLE ? View.GONE :
                                View.VISIBLE);
            }
        });

        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(Emojicon emojicon) {
                emojiconMenu.setVisibility(View.GONE);
                // The whole text plus the emoji code is re-rendered through SmileUtils, so the
                // emoji is always appended at the end rather than at the cursor, and the panel
                // closes after each pick.
                etContent.setText(SmileUtils.getSmiledText(mContext,
                        etContent.getText().toString() + emojicon.getEmojiText()));
                // setText resets the selection, so the cursor is moved back to the end of the new
                // text.
                etContent.setSelection(etContent.getText().length());
            }

            @Override
            public void onDeleteImageClicked() {
                // A DEL key-down is dispatched so the field deletes one character as a backspace
                // would, including a whole rendered emoji span if the field treats it as one.
                etContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
    }

    @OnClick(R.id.register_btn)
    public void onViewClicked() {
       commit();
    }

    private void commit() {
        // Trimming makes whitespace-only input count as empty, which shows a toast and sends no
        // request.
        String content = etContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            showToast("请输入评论内容");
        }else {
            HashMap<String, String> params = new HashMap<>();
            params.put("informationId",id);
            params.put("memberId", Utils.getUserId());
            params.put("content",content);
            HttpCall.post()
                    .setContext(mContext)
                    .setParams(params)
                    .setUrl(Http.InsertComment)
                    .build()
                    .call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successfull(String response, int id, BaseBean bean) {
                            Bundle bundle=new Bundle();
                            // Inside this callback the parameter id shadows the field, so the
                            // outer instance is named to pass the information id rather than the
                            // request id.
                            bundle.putString("id",NewcommentActivity.this.id);
                            skipAct(CommentListActivity.class,bundle);
                            // Finishing removes the editor so going back from the comment list
                            // does not return to the submitted text.
                            finish();
                        }

                        // Failures are ignored here: no message or retry, and the typed text stays
                        // in the field.
                        @Override
                        public void defeated(BaseBean bean, Exception e, int id) {
                        }
                    }, BaseBean.class);
        }
    }
}
