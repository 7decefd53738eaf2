/*
 * Shows seven service image tiles; tapping one opens ReleaseCooperation with extras that identify
 * that service. ButterKnife binds the tiles and routes their clicks to onViewClicked in
 * onCreateView, and releases them in onDestroyView. Every tile sends the same Type1 "1", Type2 "5"
 * and Type4 "0". Only Type3 and AboutTitle differ between tiles.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.ReleaseCooperation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class NextPageFragment extends Fragment {


    /**
     * Returned by bind in onCreateView; onDestroyView calls unbind so the fragment stops holding
     * the destroyed views.
     */
    Unbinder unbinder;
    @BindView(R.id.brand_service)
    ImageView brandService;
    @BindView(R.id.business_service)
    ImageView businessService;
    @BindView(R.id.manpower_service)
    ImageView manpowerService;
    @BindView(R.id.Commerce_service)
    ImageView CommerceService;
    @BindView(R.id.Law_service)
    ImageView LawService;
    @BindView(R.id.Finance_service)
    ImageView FinanceService;
    @BindView(R.id.science_technology)
    ImageView scienceTechnology;

    /**
     * The framework re-creates fragments through this no-argument constructor.
     */
    public NextPageFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_next_page, container, false);
        // Besides filling the ImageView fields, binding attaches click listeners that forward to
        // onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The id list must match the switch below; an id missing from this list never reaches the
     * handler.
     */
    @OnClick({R.id.Commerce_service, R.id.Finance_service, R.id.Law_service, R.id.brand_service, R.id.business_service, R.id.manpower_service, R.id.science_technology})
    public void onViewClicked(View view) {
        Intent intent;
        // Mapping of Type3 to AboutTitle: Commerce 22→13, Finance 24→15, Law 23→14, brand 19→10,
        // business 20→11, manpower 21→12, science 61→61. AboutTitle is sent as a String, so the
        // receiver must read a string extra.
        switch (view.getId()) {
            case R.id.Commerce_service:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "5");
                intent.putExtra("Type3", "22");
                intent.putExtra("Type4", "0");
                intent.putExtra("AboutTitle",String.valueOf(13));
                startActivity(intent);
                break;
            case R.id.Finance_service:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "5");
                intent.putExtra("Type3", "24");
                intent.putExtra("Type4", "0");
                intent.putExtra("AboutTitle",String.valueOf(15));
                startActivity(intent);
                break;
            case R.id.Law_service:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "5");
                intent.putExtra("Type3", "23");
                intent.putExtra("Type4", "0");
                intent.putExtra("AboutTitle",String.valueOf(14));
                startActivity(intent);
                break;
            case R.id.brand_service:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "5");
                intent.putExtra("Type3", "19");
                intent.putExtra("Type4", "0");
                intent.putExtra("AboutTitle",String.valueOf(10));
                startActivity(intent);
                break;
            case R.id.business_service:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "5");
                intent.putExtra("Type3", "20");
                intent.putExtra("Type4", "0");
                intent.putExtra("AboutTitle",String.valueOf(11));
                startActivity(intent);
                break;
            case R.id.manpower_service:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "5");
                intent.putExtra("Type3", "21");
                intent.putExtra("Type4", "0");
                intent.putExtra("AboutTitle",String.valueOf(12));
                startActivity(intent);
                break;
            // Unlike the other six tiles, where AboutTitle equals Type3 minus 9, this tile sends
            // 61 for both.
            case R.id.science_technology:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "5");
                intent.putExtra("Type3", "61");
                intent.putExtra("Type4", "0");
                intent.putExtra("AboutTitle",String.valueOf(61));
                startActivity(intent);
                break;
            // Not reached by the bound tiles, since each annotated id has its own case.
            default:
                break;
        }
    }
}
