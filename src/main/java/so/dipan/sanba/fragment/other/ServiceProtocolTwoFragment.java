/*
 * Shows the privacy policy text read from the app's assets, under the title 隐私政策. Each protocol
 * getter is woven with MemoryCacheAspectJ. The annotated method packs a closure, and the aspect
 * either returns a value cached under the @MemoryCache key or proceeds into the static _aroundBody
 * method that reads the asset file. Join point static parts are prepared once in the static block,
 * and XRouter injection runs in initArgs.
 */
package so.dipan.sanba.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.xuexiang.xaop.annotation.MemoryCache;
import com.xuexiang.xaop.aspectj.MemoryCacheAspectJ;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.resource.ResourceUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import so.dipan.sanba.core.BaseFragment;
import so.dipan.sanba.databinding.FragmentServiceProtocolBinding;

/**
 * 服务协议/隐私政策
 */
@Page
public class ServiceProtocolTwoFragment extends BaseFragment<FragmentServiceProtocolBinding> {
    /**
     * Paths are relative to the assets folder, as ResourceUtils.readStringFromAssets expects.
     */
    private static final String ACCOUNT_PROTOCOL_ASSET_PATH = "protocol/account_protocol.txt";
    private static final String PRIVACY_PROTOCOL_ASSET_PATH = "protocol/privacy_protocol.txt";
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    /**
     * Join point static parts for the two getters, set by ajc$preClinit. The static block must
     * stay after these declarations, since text-order initialization would otherwise reset them to
     * null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        ajc$preClinit();
    }

    /**
     * AspectJ织入：创建协议读取方法的切点信息
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ServiceProtocolTwoFragment.java", ServiceProtocolTwoFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getAccountProtocol", "so.dipan.sanba.fragment.other.ServiceProtocolTwoFragment", "", "",
                "", "java.lang.String"), 79);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getPrivacyProtocol", "so.dipan.sanba.fragment.other.ServiceProtocolTwoFragment", "", "",
                "", "java.lang.String"), 84);
    }



    /**
     * 通过XRouter自动注入参数
     */


    @Override
    protected void initArgs() {

        // Lets XRouter fill any @AutoWired fields of this fragment from its arguments.
        XRouter.getInstance().inject(this);
    }



    @Override
    protected TitleBar initTitle() {
        // Adds the title and immersive mode on top of the base title bar.
        return super.initTitle().setTitle("隐私政策").setImmersive(true);
    }

    @Override
    protected void initViews() {




        // The first call reads the asset; the aspect can serve later calls under the same cache
        // key from memory.
        binding.tvProtocolText.setText(getPrivacyProtocol());

    }

    /**
     * 经MemoryCache切面缓存读取结果
     */
    @MemoryCache("account_protocol")
    private String getAccountProtocol() {
        try {
            // Packs the fragment and join point in the order
            // ServiceProtocolTwoFragment$AjcClosure1.run reads them. The aspect's result is cast
            // back to String.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            MemoryCacheAspectJ aspect = MemoryCacheAspectJ.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ServiceProtocolTwoFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // Looks up the annotation by reflection once and keeps it in ajc$anno$0.
                annotation = ServiceProtocolTwoFragment.class.getDeclaredMethod("getAccountProtocol")
                        .getAnnotation(MemoryCache.class);
                ajc$anno$0 = annotation;
            }
            return (String) aspect.aroundJoinPoint(proceedingJoinPoint, (MemoryCache) annotation);
        } catch (Throwable throwable) {
            // Rethrows any failure from the aspect or the asset read without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * getAccountProtocol的原始方法体
     */
    static final String getAccountProtocol_aroundBody0(ServiceProtocolTwoFragment fragment, JoinPoint joinPoint) {
            // Uncached body: reads the account protocol asset every time it runs.
            return ResourceUtils.readStringFromAssets(ACCOUNT_PROTOCOL_ASSET_PATH);
    }

    /**
     * 经MemoryCache切面缓存读取结果
     */
    @MemoryCache("privacy_protocol")
    private String getPrivacyProtocol() {
        try {
            // Same pattern as getAccountProtocol, but with ajc$tjp_1,
            // ServiceProtocolTwoFragment$AjcClosure3 and ajc$anno$1. Mixing up these pairings
            // would cache or run the wrong method.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            MemoryCacheAspectJ aspect = MemoryCacheAspectJ.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ServiceProtocolTwoFragment$AjcClosure3(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = ServiceProtocolTwoFragment.class.getDeclaredMethod("getPrivacyProtocol")
                        .getAnnotation(MemoryCache.class);
                ajc$anno$1 = annotation;
            }
            return (String) aspect.aroundJoinPoint(proceedingJoinPoint, (MemoryCache) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * getPrivacyProtocol的原始方法体
     */
    static final String getPrivacyProtocol_aroundBody2(ServiceProtocolTwoFragment fragment, JoinPoint joinPoint) {
        // Uncached body: reads the privacy protocol asset every time it runs.
        return ResourceUtils.readStringFromAssets(PRIVACY_PROTOCOL_ASSET_PATH);
    }


    @Override
    @NonNull
    protected FragmentServiceProtocolBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentServiceProtocolBinding.inflate(inflater, container, false);
    }

    /**
     * 不声明受检异常而抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The erased cast lets the original throwable escape unchanged, and the method never
        // returns.
        throw (T) throwable;
    }
}
