/*
 * Edit form for one delivery address. init reads the optional id; when it is present, the screen
 * is retitled, the delete button appears and the stored address is fetched into the fields. The
 * area row lazily builds a three-level name tree from repeated getChildrenArea calls and hands it
 * to SelectCityDialog, whose pick sets province, city and county. save checks the four required
 * inputs in order and sends them with the default flag as "1" or "0". delete asks for confirmation
 * first, and every request is bound to the activity lifecycle.
 */
package com.garlaren.teacherlive.ui.student.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garlaren.teacherlive.R;
import com.garlaren.teacherlive.base.BaseActivity;
import com.garlaren.teacherlive.bean.AddressBean;
import com.garlaren.teacherlive.bean.ProvinceBean;
import com.garlaren.teacherlive.http.NetResponseObserver;
import com.garlaren.teacherlive.http.engine.CommonEngine;
import com.garlaren.teacherlive.http.engine.UserEngine;
import com.garlaren.teacherlive.utils.ViewClickUtils;
import com.garlaren.teacherlive.view.TitleLayout;
import com.garlaren.teacherlive.view.dialog.CommonLoadingDialog;
import com.garlaren.teacherlive.view.dialog.CommonTelDialog;
import com.garlaren.teacherlive.view.dialog.SelectCityDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Adds a delivery address, or edits the one whose "id" extra is given (then it can also be
 * deleted). Saving or deleting closes the screen; the address list reloads on resume.
 */
public class AddAddressActivity extends BaseActivity {
    private EditText etName, etPhone, etAddress;
    private TextView tvArea;
    private CheckBox cbDefault;

    /**
     * id stays null in add mode and is still passed to addressSave, so one call serves both add
     * and edit. province, city and county come only from the dialog or from the loaded address,
     * never from typed text.
     */
    private String id, province, city, county;
    /**
     * Names for SelectCityDialog, loaded on the first tap of the area row: provinces, the cities
     * of each province, and the districts of each city.
     */
    private List<String> proItems;
    /**
     * Index-aligned with proItems: cityItems.get(i) holds the cities of proItems.get(i), and
     * areaItems.get(i).get(j) holds the districts of cityItems.get(i).get(j).
     */
    private List<List<String>> cityItems;
    private List<List<List<String>>> areaItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        etAddress = findViewById(R.id.etAddress);
        tvArea = findViewById(R.id.tvArea);
        cbDefault = findViewById(R.id.cbDefault);
        // A missing extra means add mode, so the title and the hidden delete button keep their
        // layout defaults.
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            ((TitleLayout) findViewById(R.id.titleLayout)).setTitle("编辑收货地址");
            findViewById(R.id.btnDelete).setVisibility(View.VISIBLE);
            getAddressInfo();
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.llArea).setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) return;
            // proItems stays null until a load succeeds, so a failed or empty load is retried on
            // the next tap, and later taps reuse the cached tree.
            if (proItems == null) {
                loadArea();
            } else {
                showAreaDialog();
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) return;
            save();
        });
        findViewById(R.id.btnDelete).setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) return;
            // Deletion runs only from the dialog's right button; the left button is given no
            // action.
            new CommonTelDialog(getContext())
                    .builder()
                    .setMsg("确定删除该收货地址吗？")
                    .setLeftBtn("取消", null)
                    .setRightBtn("删除", view -> delete())
                    .show();
        });
    }

    private void showAreaDialog() {
        // The callback stores the three picked names and shows them joined by spaces. The cached
        // lists are reused, so picking again does not reload them.
        new SelectCityDialog(getContext(), (pro, ci, area) -> {
            province = pro;
            city = ci;
            county = area;
            tvArea.setText(pro + " " + ci + " " + area);
        }).builder().initAreaData(proItems, cityItems, areaItems).show();
    }

    /**
     * Fetches the direct children of parentId; "0" asks for the top level. Null data becomes an
     * empty list, so fromIterable and names never receive null.
     */
    private Observable<List<ProvinceBean>> children(String parentId) {
        return CommonEngine.getChildrenArea(parentId)
                .map(result -> result.data == null ? new ArrayList<ProvinceBean>() : result.data);
    }

    /**
     * Names of the areas; an empty level gets one blank entry, because the dialog needs an item
     * at index 0 of every level.
     */
    private static List<String> names(List<ProvinceBean> list) {
        List<String> names = new ArrayList<>();
        for (ProvinceBean bean : list) {
            names.add(bean.getArea_name());
        }
        // Example: a city with no districts yields [""], so its level still has an item at index
        // 0.
        if (names.isEmpty()) names.add("");
        return names;
    }

    /**
     * One province with the names of its cities and of each city's districts.
     */
    private static class Province {
        /**
         * cities and areas are index-aligned: areas.get(j) holds the districts of cities.get(j).
         */
        final String name;
        final List<String> cities;
        final List<List<String>> areas;

        Province(String name, List<String> cities, List<List<String>> areas) {
            this.name = name;
            this.cities = cities;
            this.areas = areas;
        }
    }

    /**
     * Loads the whole province, city, district tree (a few requests at a time, order kept), then
     * opens the dialog.
     */
    private void loadArea() {
        // Shown and dismissed by hand in both handlers, because this chain does not go through
        // NetResponseObserver.
        CommonLoadingDialog loading = new CommonLoadingDialog(getContext());
        loading.show();
        // Parent "0" yields the provinces, then each province's cities, then each city's
        // districts. concatMapEager with 4, 4 keeps up to four inner requests at each level and
        // emits in source order, so list positions follow the server's order. Nested, up to 4
        // provinces × 4 cities = 16 district requests can run at once. toList waits for every
        // branch, so one failing request fails the whole load.
        children("0")
                .concatMap(pros -> Observable.fromIterable(pros)
                        .concatMapEager(pro -> children(pro.getId())
                                .concatMap(cities -> Observable.fromIterable(cities)
                                        .concatMapEager(ci -> children(ci.getId()).map(AddAddressActivity::names), 4, 4)
                                        .toList()
                                        .toObservable()
                                        .map(areas -> new Province(pro.getArea_name(), names(cities), areas))), 4, 4)
                        .toList()
                        .toObservable())
                .compose(bindToLifecycle())
                .subscribe(list -> {
                    loading.dismiss();
                    // Reached only when the top level returns no provinces; provinces without
                    // cities still go through.
                    if (list.isEmpty()) {
                        ToastUtils.showShort("暂无地区数据");
                        return;
                    }
                    // The lists are assigned only here, after the whole tree has loaded, so the
                    // dialog never sees a partial tree.
                    proItems = new ArrayList<>();
                    cityItems = new ArrayList<>();
                    areaItems = new ArrayList<>();
                    for (Province province : list) {
                        proItems.add(province.name);
                        cityItems.add(province.cities);
                        // A province without cities got one blank city, which needs one blank district.
                        if (province.areas.isEmpty()) province.areas.add(names(new ArrayList<>()));
                        // Example: a province with no cities has cities [""] and areas [[""]], so
                        // index 0 exists at both levels.
                        areaItems.add(province.areas);
                    }
                    showAreaDialog();
                }, e -> {
                    loading.dismiss();
                    ToastUtils.showShort("地区加载失败，请重试");
                });
    }

    private void getAddressInfo() {
        UserEngine.getAddressInfo(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<AddressBean>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(AddressBean data) {
                        if (data == null) return;
                        // Setting the three parts directly lets save pass the area check without
                        // opening the dialog.
                        province = data.getProvince();
                        city = data.getCity();
                        county = data.getCounty();
                        etName.setText(data.getConsignee());
                        etPhone.setText(data.getTel_phone());
                        tvArea.setText(province + " " + city + " " + county);
                        etAddress.setText(data.getAddress());
                        // Only the exact string "1" checks the box.
                        cbDefault.setChecked(TextUtils.equals(data.getIs_default(), "1"));
                    }
                });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Checks run in form order and stop at the first missing value, so only one toast appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Only province is checked; city and county may be blank when the picked area has no
        // subdivisions.
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showShort("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        // The default flag is sent as "1" or "0", the same encoding getAddressInfo reads back from
        // is_default.
        UserEngine.addressSave(id, name, province, city, county, address, phone, cbDefault.isChecked() ? "1" : "0")
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object o) {
                        ToastUtils.showShort("保存成功");
                        // finish is called only from success, so the filled form stays open when
                        // the request does not succeed.
                        finish();
                    }
                });
    }

    private void delete() {
        // Reached only with a non-empty id, because the delete button is shown only in edit mode.
        UserEngine.delAddress(id)
                .compose(bindToLifecycle())
                .subscribe(new NetResponseObserver<Object>(new CommonLoadingDialog(getContext())) {
                    @Override
                    public void success(Object o) {
                        ToastUtils.showShort("删除成功");
                        finish();
                    }
                });
    }
}
