/*
 * Shop tab that only inflates fragment_teacher_shop; init does nothing, so the page shows the
 * layout exactly as declared.
 */
package com.garlaren.teacherlive.ui.teacher.fragment;

import android.os.Bundle;

import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseFragment;

public class TeacherShopFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_shop;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        
    }
    
}
