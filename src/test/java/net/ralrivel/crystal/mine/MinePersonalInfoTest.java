/*
 * Edits gender, birthday and region in 个人信息 and checks both the server record and the row text.
 * The region is picked through three screens in a chain: province, then city, then district. Each
 * result goes back from the innermost screen outward, so every screen receives its child's choice
 * before it returns its own. The second test recreates the province and city screens while the
 * district screen is on top, to check that their earlier choices survive being recreated.
 */
package net.ralrivel.crystal.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.area.view.AreaCitySelectorActivity;
import net.ralrivel.crystal.common.area.view.AreaDistrictSelectorActivity;
import net.ralrivel.crystal.common.area.view.AreaProvinceSelectorActivity;
import net.ralrivel.crystal.modules.mine.view.MinePersonalInfoActivity;
import net.ralrivel.crystal.widget.picker.datepicker.WheelDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Editing gender, birthday and region in 个人信息. */
@RunWith(RobolectricTestRunner.class)
public class MinePersonalInfoTest extends MineInfoTestBase {

    /** Whether the row of 个人信息 shows the text. */
    private static boolean shows(MinePersonalInfoActivity info, int id, String text) {
        // Collects every text in the row's view tree, so the row matches when any text inside it
        // equals the value.
        return texts(info.findViewById(id)).contains(text);
    }

    @Test
    public void genderBirthdayAndRegionAreSavedAndShown() throws Exception {
        signIn("student3");
        MinePersonalInfoActivity info = open(MinePersonalInfoActivity.class);
        // Waiting for the seeded birthday shows that the screen has loaded the account before any
        // edits.
        waitFor(() -> shows(info, R.id.tv_mine_person_info_birthday, "2012-11-02"));

        click(info, R.id.tv_mine_person_info_sex);
        click(ShadowDialog.getLatestDialog(), R.id.ll_mine_sex_chooser_dialog_male);
        waitFor(() -> shows(info, R.id.tv_mine_person_info_sex, "男"));
        // Choosing 男 stores gender 1 on the server.
        assertEquals(1, account("student3").get("gender").getAsInt());

        // the wheel is turned to 15 January 2012, then confirmed
        click(info, R.id.tv_mine_person_info_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The date is set on the wheel directly rather than by scrolling, and only then is confirm
        // pressed.
        findPicker(picker.getWindow().getDecorView()).setSelectedDate(new SimpleDateFormat("yyyy-MM-dd").parse("2012-01-15"));
        click(picker, R.id.tv_aedu_ui_widget_base_picker_confirm);
        waitFor(() -> "2012-01-15".equals(field("student3", "birthday")));
        waitFor(() -> shows(info, R.id.tv_mine_person_info_birthday, "2012-01-15"));

        // province, city and district, each screen handing its choice back to the one before
        click(info, R.id.tv_mine_person_info_district);
        Intent toProvince = shadowOf(info).getNextStartedActivity();
        AreaProvinceSelectorActivity province = start(toProvince);
        tapRow(province.findViewById(R.id.rcv_area_province_list), "广东省");
        Intent toCity = shadowOf(province).getNextStartedActivity();
        AreaCitySelectorActivity city = start(toCity);
        tapRow(city.findViewById(R.id.rcv_area_city_list), "深圳市");
        Intent toDistrict = shadowOf(city).getNextStartedActivity();
        AreaDistrictSelectorActivity district = start(toDistrict);
        tapRow(district.findViewById(R.id.rcv_area_district_list), "南山区");
        // Results are returned innermost first: district to city, city to province, then province
        // to 个人信息. Each returnResult needs the child's result already in place.
        returnResult(city, toDistrict, district);
        returnResult(province, toCity, city);
        returnResult(info, toProvince, province);
        // The last id stored is countyId, so waiting on it also covers the other two ids asserted
        // next.
        waitFor(() -> "440305".equals(field("student3", "countyId")));
        assertEquals("440000", field("student3", "provinceId"));
        assertEquals("440300", field("student3", "cityId"));
        waitFor(() -> shows(info, R.id.tv_mine_person_info_district, "广东省 深圳市 南山区"));
    }

    @Test
    public void regionIsKeptWhenTheProvinceAndCityScreensAreRecreatedBehindTheNextOne() throws Exception {
        // 广东省 then 深圳市 tapped; both screens are recreated (rotation) while the next one is on top: the result still holds them in front
        signIn("student3");
        Intent toProvince = new Intent(RuntimeEnvironment.getApplication(), AreaProvinceSelectorActivity.class);
        // The screens are built with ActivityController instead of start() so that recreate() can
        // be called on them later.
        ActivityController<AreaProvinceSelectorActivity> province = Robolectric.buildActivity(AreaProvinceSelectorActivity.class, toProvince).setup();
        tapRow(province.get().findViewById(R.id.rcv_area_province_list), "广东省");
        Intent toCity = shadowOf(province.get()).getNextStartedActivity();
        ActivityController<AreaCitySelectorActivity> city = Robolectric.buildActivity(AreaCitySelectorActivity.class, toCity).setup();
        tapRow(city.get().findViewById(R.id.rcv_area_city_list), "深圳市");
        Intent toDistrict = shadowOf(city.get()).getNextStartedActivity();
        AreaDistrictSelectorActivity district = start(toDistrict);
        // Both screens are recreated after the district screen is started, which is the moment
        // their earlier picks have to survive.
        province.recreate();
        city.recreate();
        tapRow(district.findViewById(R.id.rcv_area_district_list), "南山区");
        returnResult(city.get(), toDistrict, district);
        returnResult(province.get(), toCity, city.get());
        // The province screen's result joins the three levels' ids and names with "<->", province
        // first.
        assertEquals("440000<->440300<->440305", shadowOf(province.get()).getResultIntent().getStringExtra("ids"));
        assertEquals("广东省<->深圳市<->南山区", shadowOf(province.get()).getResultIntent().getStringExtra("names"));
    }

    /**
     * A depth-first search of the view tree that returns the first WheelDatePicker it finds, or
     * null if there is none.
     */
    private static WheelDatePicker findPicker(View view) {
        if (view instanceof WheelDatePicker) {
            return (WheelDatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelDatePicker found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
