/*
 * Loads images into ImageViews with Glide. Most methods take an Object and choose Glide.with by
 * its runtime type, Fragment or Context, so the request follows that owner's lifecycle; an object
 * of any other type makes the call do nothing. Variants add options to the request: placeholder
 * and error images, centre crop, and circle, rounded or bordered transformations from the app's
 * transformation classes. The methods that take an Activity or a Context with placeholder ids
 * print exceptions thrown while starting the request instead of passing them on.
 */
package com.common.code.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elrira.yuwen.teacher.R;

import app.teacher.code.view.transformation.BorderTransformation;
import app.teacher.code.view.transformation.CircleTransformation;
import app.teacher.code.view.transformation.RoundTransformation;

/**
 * @description 图片加载工具类
 */
public class ImageLoader {

    /**
     *
     * 加载图片
     * @param object 可以是Fragment 也可以是context
     * @param url 加载的图片地址
     * @param imageView 需要加载的imageview
     */
    public static void load(Object object, String url, ImageView imageView) {
        // The support Fragment is not a Context, so the two branches never overlap. A null object
        // matches neither.
        if (object instanceof Fragment) {
            Glide.with((Fragment)object).load(url).into(imageView);
        } else if (object instanceof Context) {
            Glide.with((Context)object).load(url).into(imageView);
        }
    }

    public static void loadWithPlaceholder(Context context,String url, ImageView imageView, int loadingRes, int errorRes) {
        try {
            // loadingRes shows while the image loads and errorRes shows on failure. The image is
            // centre-cropped.
            Glide.with(context).load(url)
                    .apply(new RequestOptions().placeholder(loadingRes).error(errorRes).centerCrop())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadInActivity(Activity acticity,String url, ImageView imageView, int loadingRes, int errorRes) {
        try {
            Glide.with(acticity).load(url)
                    .apply(new RequestOptions().placeholder(loadingRes).error(errorRes).centerCrop())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private, and reached only through loadDefault.
     */
    private static void loadInFragment(Fragment fragment,String url, ImageView imageView, int loadingRes, int errorRes) {
        try {
            Glide.with(fragment).load(url)
                    .apply(new RequestOptions().placeholder(loadingRes).error(errorRes).centerCrop())
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void loadCircle(Object object, String url, int defaultResId, ImageView imageView) {
        // In the Fragment branch, the transformation is built with the fragment's host activity as
        // its Context.
        if (object instanceof Context) {
            Glide.with((Context) object).load(url).apply(new RequestOptions().placeholder(defaultResId).error(defaultResId).centerCrop().transform(new CircleTransformation((Context)object))).into(imageView);
        } else if (object instanceof Fragment) {
            Glide.with((Fragment) object).load(url).apply(new RequestOptions().placeholder(defaultResId).error(defaultResId).centerCrop().transform(new CircleTransformation(((Fragment) object).getActivity()))).into(imageView);
        }
    }

    public static void loadRounded(Object object, String url, ImageView imageView) {
        if (object instanceof Context) {
            // Unlike loadCircle, this sets no placeholder or error image.
            Glide.with((Context) object).load(url).apply(new RequestOptions().centerCrop().transform(new RoundTransformation((Context)object)))
                    .into(imageView);
        } else if (object instanceof Fragment) {
            Glide.with((Fragment) object).load(url).apply(new RequestOptions().centerCrop().transform(new RoundTransformation(((Fragment) object).getActivity()))).into(imageView);
        }
    }

    public static void loadDefault(Object object, String url, ImageView imageView) {
        // Activity must be tested before Context, because every Activity is a Context; otherwise
        // the request would not be bound to the activity. The same default drawable serves as both
        // placeholder and error image.
        if (object instanceof Activity) {
            loadInActivity((Activity) object, url, imageView, R.drawable.morentushufengmian, R.drawable.morentushufengmian);
        } else if (object instanceof Fragment) {
            loadInFragment((Fragment) object,url,imageView,R.drawable.morentushufengmian, R.drawable.morentushufengmian);
        } else if (object instanceof Context) {
            loadWithPlaceholder((Context) object,url,imageView,R.drawable.morentushufengmian, R.drawable.morentushufengmian);
        }
    }

    public static void loadWithBorder(Object object, String url, ImageView imageView, int border) {
        if (object instanceof Context) {
            // dontAnimate shows the result without a cross-fade. border is passed to
            // BorderTransformation together with 0.
            Glide.with((Context)object).load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.color.E7E7E7)
                            .error(R.color.E7E7E7)
                            .centerCrop()
                            .dontAnimate()
                            .transform(new BorderTransformation((Context)object, border, 0))
                    ).into(imageView);
        } else if (object instanceof Fragment) {
            Glide.with((Fragment) object).load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.color.E7E7E7)
                            .error(R.color.E7E7E7)
                            .centerCrop()
                            .dontAnimate()
                            .transform(new BorderTransformation(((Fragment) object).getActivity(), border, 0))
                    ).into(imageView);
        }
    }

    /**
     * Same as loadWithBorder except for the placeholder.
     */
    public static void loadWithPlaceholderColor(Object object, String url, ImageView imageView,int placeholderRes,int border) {
        // Zero or negative values are replaced by the R.color.E7E7E7 resource id.
        if (placeholderRes <= 0) {
            placeholderRes = R.color.E7E7E7;
        }
        if (object instanceof Context) {
            Glide.with((Context)object).load(url)
                    .apply(new RequestOptions()
                            .placeholder(placeholderRes)
                            .error(placeholderRes)
                            .centerCrop()
                            .dontAnimate()
                            .transform(new BorderTransformation((Context)object, border, 0))
                    ).into(imageView);
        } else if (object instanceof Fragment) {
            Glide.with((Fragment) object).load(url)
                    .apply(new RequestOptions()
                            .placeholder(placeholderRes)
                            .error(placeholderRes)
                            .centerCrop()
                            .dontAnimate()
                            .transform(new BorderTransformation(((Fragment) object).getActivity(), border, 0))
                    ).into(imageView);
        }
    }

    public static void loadImage(Object object, String url, ImageView imageView) {
        // Alias of load.
        load(object, url, imageView);
    }

    public static void loadImage(Context context, String url, int defaultRes, ImageView imageView) {
        // Uses one image as both placeholder and error image.
        loadWithPlaceholder(context, url, imageView, defaultRes, defaultRes);
    }

    /**
     * Centre-cropped with corners rounded by radius pixels; defaultRes is the placeholder and the
     * error image.
     */
    public static void loadRoundImage(Object object, String url, ImageView imageView, int defaultRes, int radius) {
        // transforms applies its transformations in order, so the bitmap is first cropped to the
        // view and the corners are then rounded on the cropped result.
        RequestOptions options = new RequestOptions().placeholder(defaultRes).error(defaultRes)
                .transforms(new CenterCrop(), new RoundedCorners(radius));
        if (object instanceof Fragment) {
            Glide.with((Fragment) object).load(url).apply(options).into(imageView);
        } else if (object instanceof Context) {
            Glide.with((Context) object).load(url).apply(options).into(imageView);
        }
    }

    public static void loadRoundedImage(Object object, String url, ImageView imageView, int defaultRes, int radius) {
        // Alias of loadRoundImage.
        loadRoundImage(object, url, imageView, defaultRes, radius);
    }
}
