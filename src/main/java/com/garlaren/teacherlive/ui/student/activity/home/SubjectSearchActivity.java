/*
 * Lets the user pick a search keyword from hot or history tags fetched from the server, or type
 * one. The keyword is posted through EventBus as a MessageEvent with code 7, and the screen then
 * closes. init sets a cancel text on the title bar and requests the keywords, and getKeyWord fills
 * flHot and flHistory with tag views from getTextView. setListener wires the keyboard search
 * action and the clear button. The clear button asks the server to clear the history and empties
 * flHistory only after success.
 */
package com.garlaren.teacherlive.ui.student.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.SearchKeyBean;
import com.garlaren.teacherlive.event.MessageEvent;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.HomeEngine;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.TitleLayout;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SubjectSearchActivity extends BaseActivity {
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.tabLayout)
    TitleLayout tabLayout;
    @BindView(R.id.flHot)
    QMUIFloatLayout flHot;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.flHistory)
    QMUIFloatLayout flHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tabLayout.setRightTv("取消", v -> {
            finish();
        });
        getKeyWord();
    }


    /**
     * Each tag is a TextView styled here with 13dp by 7dp padding. Tapping it posts the text s
     * that was captured when the tag was created, the same way a typed search does, and closes the
     * screen.
     */
    private TextView getTextView(String s) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        textView.setTextSize(12);
        textView.setText(s);
        textView.setPadding(SizeUtils.dp2px(13),SizeUtils.dp2px(7), SizeUtils.dp2px(13), SizeUtils.dp2px(7));
        textView.setBackgroundResource(R.drawable.bg_subject_tag);
        textView.setOnClickListener(v -> {
            EventBus.getDefault().post(new MessageEvent<String>(7, s));
            finish();
        });
        return textView;
    }

    @Override
    public void setListener() {
        // The keyboard's search action searches the typed keyword the way a tag does.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The text is trimmed so input made only of whitespace counts as empty. Returning
            // false for other actions or an empty keyword leaves the action to the editor's
            // default handling.
            String keyword = etSearch.getText().toString().trim();
            if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.isEmpty(keyword)) {
                return false;
            }
            EventBus.getDefault().post(new MessageEvent<String>(7, keyword));
            finish();
            return true;
        });
        tvClear.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // Tags are removed only in success, so if the request does not succeed the history
            // tags stay on screen.
            HomeEngine.clearKlog().compose(bindToLifecycle()).subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                @Override
                public void success(Object data) {
                    ToastUtils.showShort("清除成功");
                    // Only the history tags are cleared; the hot tags stay.
                    flHistory.removeAllViews();
                }
            });

        });
    }

    private void getKeyWord() {
        HomeEngine.getKeywords().compose(bindToLifecycle()).subscribe(new NetResponseObserver<SearchKeyBean>(new CommonLoadingDialog(getContext())) {
            @Override
            public void success(SearchKeyBean data) {
                // Null data adds nothing. When data is present, both lists are iterated directly,
                // so each must be non-null. Views are appended, so each call adds a new set of
                // tags.
                if (null != data) {
                    List<SearchKeyBean.KeywordBean> keyword_hot = data.getKeyword_hot();
                    for (SearchKeyBean.KeywordBean bean : keyword_hot) {
                        flHot.addView(getTextView(bean.getText()));
                    }
                    List<SearchKeyBean.KeywordBean> keyword_log = data.getKeyword_log();
                    for (SearchKeyBean.KeywordBean bean : keyword_log) {
                        flHistory.addView(getTextView(bean.getText()));
                    }
                }
            }
        });
    }
}
