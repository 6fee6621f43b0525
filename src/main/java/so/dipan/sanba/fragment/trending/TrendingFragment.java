/*
 * Hosts the trending page as a page-framework fragment with no transition animation, inflating its
 * layout through view binding and returning null instead of a TitleBar. Its lifecycle overrides
 * only forward to the superclass. The view, listener and click hooks add nothing beyond reading
 * the clicked view's id.
 */
package so.dipan.sanba.fragment.trending;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import so.dipan.sanba.core.BaseFragment;
import so.dipan.sanba.databinding.FragmentTrendingBinding;

@Page(anim = CoreAnim.none)
public class TrendingFragment extends BaseFragment<FragmentTrendingBinding> implements View.OnClickListener, XPageFragment.OnFragmentFinishListener {
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @NonNull
    @Override
    protected FragmentTrendingBinding viewBindingInflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false for attachToParent means the binding's root is not added to the container
        // here, so the fragment machinery can attach it exactly once.
        return FragmentTrendingBinding.inflate(inflater,container,false);
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {

        // The id is read but not compared against any view, so no click reaches other code.
        int id = view.getId();

    }

}
