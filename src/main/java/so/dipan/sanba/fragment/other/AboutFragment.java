/*
 * Page titled 关于 whose only startup work is handing itself to Utils.gotoProtocol. Its XRouter
 * parameter key is the constant about, and the injected argument lands in thisAbout.
 */
package so.dipan.sanba.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import so.dipan.sanba.core.BaseFragment;
import so.dipan.sanba.databinding.FragmentAboutBinding;
import so.dipan.sanba.utils.Utils;

@Page(name = "关于", params = AboutFragment.about)
public class AboutFragment extends BaseFragment<FragmentAboutBinding> {


    public static final String about ="1";

    @AutoWired(name =AboutFragment.about)
    String thisAbout;



    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        Utils.gotoProtocol(this,false,true);
    }


    @Override
    @NonNull
    protected FragmentAboutBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentAboutBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        // Returns null, so this page supplies no title bar of its own.
        return null;
    }
}
