/*
 * Shows one system message passed in through the intent: its title, creation date and content. The
 * bean must sit in the extras as a Serializable under "MessageBean", or the lookup or cast fails
 * before anything is shown.
 */
package com.garteno.card.ui.mine.activity.person;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garteno.card.R;
import com.garteno.card.entity.SystemMsgDataBean;
import com.qinq.library.base.BaseActivity;

/**
 * 我的消息详情页
 */
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_message_title)
    TextView tv_message_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private SystemMsgDataBean.SystemMsgBean messageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message_detail);
    }

    @Override
    public void initView() {
        setTitle("消息详情");
        setBack();
        initData();
    }

    private void initData() {
        // getExtras returns null when the intent carries no extras, and this line then throws.
        messageBean = (SystemMsgDataBean.SystemMsgBean) getIntent().getExtras().getSerializable("MessageBean");
        tv_message_title.setText(messageBean.getTitle());
        tv_date.setText(messageBean.getCreateDate());
        tv_content.setText(messageBean.getMsgContent());

    }

    @Override
    public void bindEvent() {

    }
}
