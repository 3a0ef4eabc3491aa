/*
 * Collects written feedback, with a live remaining-character counter. A header commit button sends
 * the text only once the field is non-empty. `isCommit` is updated on every edit and checked when
 * commit is tapped. `initDialog` prepares a single-button notice whose confirm and cancel actions
 * both close the activity.
 */
package com.rd.app.activity.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rd.app.utils.AppTools;
import com.rd.core.view.self.popup.AppDialog;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_back;

public class BackFrag extends BasicFragment<Frag_back> {
    private AppDialog hintDialog;//提示消息弹出框
    /**
     * Tracks whether the input is non-empty; it is recomputed after every text change, so clearing
     * the field blocks commit again.
     */
    private boolean isCommit = false;//是否提交数据,true 表示可以提交反馈信息，否则，不可以。
    /**
     * Used only to compute the remaining count shown to the user.
     */
    private static final int MAX_NUM = 200;//可以填写最大字数

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        init();
    }

    /**
     * 初始化事件及布局
     */
    private void init() {
        setHeader(true, getString(R.string.more_yjfk), getString(R.string.more_commit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCommit) {
                    http(viewHolder.back_et_content.getText().toString());
                } else {
                    AppTools.toast("你尚未填写任何意见及建议");
                }
            }
        });
        //显示剩余字数
        viewHolder.back_tv_num.setText(getString(R.string.back_remain) + MAX_NUM + getString(R.string.back_text));

        viewHolder.back_et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is `MAX_NUM` minus the current length, e.g. 15 characters typed
                // shows 185.
                viewHolder.back_tv_num.setText(getString(R.string.back_remain) + (MAX_NUM - s.length()) + getString(R.string.back_text));
                if (s.length() > 0) {
                    isCommit = true;
                } else {
                    isCommit = false;
                }
            }
        });
        initDialog();
    }

    /**
     * 初始化确定弹出框
     */
    private void initDialog() {
        // The cancel button is hidden, so confirm is the dialog's only button. Both confirm and
        // back-cancel dismiss the dialog and finish the activity.
        hintDialog = new AppDialog(
                getActivity(), R.style.dialog_style);
        hintDialog.setDialogEnsuereListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hintDialog.dismiss();
                        getActivity().finish();
                    }
                }, getString(R.string.dia_know));
        hintDialog.setDialogTitle(getString(R.string.dia_title_commit));
        hintDialog.setDialogHint(getString(R.string.dia_hint_commit));
        hintDialog.setDialogCancelShow(false);

        hintDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                hintDialog.dismiss();
                getActivity().finish();
            }
        });
    }

    private void http(String content) {
    }
}
