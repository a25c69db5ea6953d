/*
 * Displays one image attachment whose location arrives as the "img_url" argument and is kept
 * across recreation through the saved-instance bundle. Once the view is inflated, it computes
 * maximum image bounds from the display size minus a 24dp margin. Remote URLs are handed, with
 * this fragment, to ImageDownloadTask on AsyncRunner; other paths are decoded straight into the
 * image view by BitmapUtils. The static accessors let outside code read the URL and image view and
 * deliver a bitmap through setImage.
 */
package com.instabug.chat.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.instabug.chat.R;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.view.ScaleImageView;

import unnamed.AsyncRunner;
import unnamed.ImageDownloadTask;

@SuppressLint({"ERADICATE_FIELD_NOT_INITIALIZED", "ERADICATE_FIELD_NOT_NULLABLE"})
public class ImageAttachmentViewerFragment extends Fragment {
    public float maxWidth;
    public float maxHeight;
    public String imageUrl;
    public ScaleImageView imageView;
    public ProgressBar progressBar;

    // The URL travels in the arguments bundle rather than a constructor so the framework can
    // rebuild the fragment with it.
    public static ImageAttachmentViewerFragment newInstance(String imageUrl) {
        ImageAttachmentViewerFragment imageAttachmentViewerFragment = new ImageAttachmentViewerFragment();

        // create bundle and pass some value to it
        Bundle args = new Bundle();
        args.putString("img_url", imageUrl);

        // Set bundle data to fragment
        imageAttachmentViewerFragment.setArguments(args);

        return imageAttachmentViewerFragment;
    }

    public static String getImageUrl(ImageAttachmentViewerFragment fragment) {
        return fragment.imageUrl;
    }

    public static void showImage(ImageAttachmentViewerFragment fragment, Bitmap bitmap) {
        fragment.setImage(bitmap);
    }

    public static ScaleImageView getImageView(ImageAttachmentViewerFragment fragment) {
        return fragment.imageView;
    }

    // Scales by densityDpi over the 160 baseline, e.g. 24dp at 480 dpi gives 24 * 3 = 72 px.
    public float dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return dp * (density / 160f);
    }

    // A null bitmap counts as a load failure and shows a toast only while attached to an activity;
    // the progress bar is hidden either way.
    public final void setImage(Bitmap bm) {
        if (bm != null) {
            imageView.setImageBitmap(bm);
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.instabug_str_image_loading_error, Toast.LENGTH_SHORT).show();
        }

        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments win over saved state; the saved bundle is read only when no arguments were
        // set.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("img_url");
        } else if (savedInstanceState != null) {
            this.imageUrl = savedInstanceState.getString("img_url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.instabug_fragment_image_attachment_viewer, container, false);
        progressBar = v.findViewById(R.id.instabug_attachment_progress_bar);
        imageView = v.findViewById(R.id.instabug_img_attachment);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // TODO: nullable fields
        imageView = null;
        progressBar = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the arguments so onCreate can restore the URL from either source.
        outState.putString("img_url", imageUrl);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When detached, no bounds are computed and nothing is loaded, so the progress bar stays
        // visible.
        if (getActivity() == null) {
            return;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The same margin comes off both axes, e.g. a 1080 px wide screen at 480 dpi leaves 1080 -
        // 72 = 1008 px.
        int vMargin = (int) dpToPx(24, getActivity());
        maxWidth = metrics.widthPixels - vMargin;
        maxHeight = metrics.heightPixels - vMargin;


        // remote images are downloaded in the background, local ones are decoded directly
        if (URLUtil.isValidUrl(imageUrl)) {
            AsyncRunner.execute(new ImageDownloadTask(this));
        } else {
            BitmapUtils.loadBitmap(imageUrl, imageView, maxWidth, maxHeight);
        }

    }


}
