/*
 * Pages through a list of Base64-encoded images in a ViewPager, each shown zoomable in its own
 * PhotoView. Tapping any page finishes the host activity, but the tap first passes a single-click
 * check: onClick builds a join point, looks up its SingleClick annotation once and caches it, and
 * SingleClickAspect's shared last-time and last-tag fields decide whether to finish or only log.
 * The join point static part and the cached annotation are static, so every instance shares them.
 */
package app.ui.adapter;

import android.app.Activity;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.app.main.annotation.SingleClick;
import app.glide.okhttp.ImageLoader;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.runtime.reflect.Factory;
import timber.log.Timber;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.raldenex.ksfwdj.aop.SingleClickAspect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

/**
 *    desc   : 大图 Adapter
 */
public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    private final Activity activity;
    private final List<String> images;

    public ImagePagerAdapter(Activity activity, List<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so an identity test is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the PhotoView added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        photoView.setOnClickListener(this);

        // DEFAULT flags decode standard Base64; a malformed string makes Base64.decode throw
        // IllegalArgumentException.
        byte[] b = Base64.decode(images.get(position), Base64.DEFAULT);

        ImageLoader.with(container.getContext())
                .load(b)
                .into(photoView);
        container.addView(photoView);
        return photoView;
    }
    private static JoinPoint.StaticPart joinPoint;
    // 缓存 onClick 上的 SingleClick 注解
    private static Annotation singleClickAnnotation;
    static {
        // The static part is built once at class load, before any onClick call can use it.
        initJoinPoints();
    }
    private static void initJoinPoints(){
        Factory factory = new Factory("ImagePagerAdapter.java",ImagePagerAdapter.class);
        joinPoint=factory.makeSJP("method-execution",
                factory.makeMethodSig("1","onClick","c.j.b.l.b.g","android.view.View","v","","void"),
                63);
    }


    /**
     * Finishes only when the activity is not already finishing, so a second accepted tap during
     * teardown does nothing.
     */
    private static final void finishActivity(ImagePagerAdapter imagePagerAdapter,View view, JoinPoint joinPoint) {
        // 移除当前的 Activity
        if (!imagePagerAdapter.activity.isFinishing()) {
            imagePagerAdapter.activity.finish();
        }
    }

    // 同一方法在 SingleClick 指定的毫秒数内重复点击时只记录日志，不执行
    private static final void checkSingleClick(ImagePagerAdapter imagePagerAdapter, View view, JoinPoint joinPoint,SingleClickAspect singleClickAspect,ProceedingJoinPoint proceedingJoinPoint,
                                                    SingleClick singleClick)  {

        String debugKey = "SingleClick";

        CodeSignature codeSignature = (CodeSignature) proceedingJoinPoint.getSignature();
        String className = codeSignature.getDeclaringType().getName();
        String methodName = codeSignature.getName();
        // The key is the declaring type and method name followed by each argument's string form,
        // such as "<type>.onClick(<view>)", so it changes with the tapped view's string form.
        StringBuilder stringBuilder = new StringBuilder(className + "." + methodName);
        stringBuilder.append("(");
        Object[] objectArray = proceedingJoinPoint.getArgs();
        for (int i = 0, count = objectArray.length; i < count; i++) {
            Object object = objectArray[i];
            if (0 == i) {
                stringBuilder.append(object);
            } else {
                stringBuilder.append(", ").append(object);
            }
        }
        stringBuilder.append(")");

        String key = stringBuilder.toString();

        long thisTime = System.currentTimeMillis();
        long lastTime = SingleClickAspect.ajc$inlineAccessFieldGet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTime(singleClickAspect);
        long timeInterval = singleClick.value();
        String lastTag = SingleClickAspect.ajc$inlineAccessFieldGet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTag(singleClickAspect);
        // Runs when enough time has passed or the key differs; e.g. with an interval of 1000 ms
        // and a last same-key click at 5000 ms, a tap at 5400 ms is only logged while one at 6200
        // ms finishes the activity.
        if (thisTime - lastTime >= timeInterval || !key.equals(lastTag)) {
            // Time and tag are updated only on accepted clicks, so suppressed taps do not extend
            // the waiting period.
            SingleClickAspect.ajc$inlineAccessFieldSet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTime(singleClickAspect,thisTime);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTag(singleClickAspect,key);
            ImagePagerAdapter.finishActivity(imagePagerAdapter, view, proceedingJoinPoint);
        } else {
            // 不符合的事件点击
            Timber.tag(debugKey);
            String template = "%s 毫秒内发生快速点击：%s";
            Timber.i(template, timeInterval, key);
        }
    }

    // 经 SingleClickAspect 织入的点击入口
    @Override
    @SingleClick
    public void onClick(View view) {
        JoinPoint clickJoinPoint = null;
        try {
            clickJoinPoint = Factory.makeJP(joinPoint,this,this,view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)clickJoinPoint;
            Annotation annotation = singleClickAnnotation;
            // Reflection runs only while the cache is empty; later clicks reuse the static value.
            if (annotation == null) {
                Method method = ImagePagerAdapter.class.getDeclaredMethod("onClick", View.class);
                annotation = method.getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            checkSingleClick(this,view,clickJoinPoint,aspect,proceedingJoinPoint,(SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick as is, because rethrowUnchecked throws
            // it without wrapping.
            throw rethrowUnchecked(throwable);
        }
    }

    // 不声明地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
