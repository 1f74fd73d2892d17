/*
 * Dialog that lets the user pick a gallery image or take a photo, then stores the chosen image's
 * URI under both "uri" and "uri_ori" through SharedPreferenceManager. Each button plays a press
 * animation on touch down and a release animation on touch up, and its system intent is launched
 * only when the release animation ends. Results come back to onActivityResult, told apart by the
 * two request codes. A camera photo is written to a fixed file on external storage, decoded at
 * reduced size and saved again as a JPEG in the app's private files directory before its URI is
 * stored.
 */
package com.norvirel.laxmiapp;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import livewallpaper.SharedPreferenceManager;

public class CameraActivity extends DialogFragment {

    ImageView gallery_btn, camera_btn;
    private String type;
    SharedPreferenceManager sfm;
    /**
     * Request codes that tell gallery picks from camera captures in onActivityResult; the two
     * values must differ.
     */
    final int RQS_IMAGE1 = 1;
    final int RQS_IMAGE2 = 1777;
    Uri source1, source2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.camera_activity, null, false);

        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        gallery_btn = view.findViewById(R.id.gallery);
        camera_btn = view.findViewById(R.id.camera);
        sfm = new SharedPreferenceManager(getActivity());


        gallery_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // ACTION_DOWN only plays the press animation; nothing is launched until the finger
                // lifts.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.button_down);
                    gallery_btn.startAnimation(animation1);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.button_up);
                    animation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        // Launching from onAnimationEnd opens the picker only after the release
                        // animation has played through.
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, RQS_IMAGE1);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    gallery_btn.startAnimation(animation1);
                } else {
                    return false;
                }
                return true;
            }
        });


        camera_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.button_down);
                    camera_btn.startAnimation(animation1);

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.button_up);
                    animation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            Intent take = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes the full-size photo to image.jpg at the external
                            // storage root, and onActivityResult reads it back from the same path.
                            take.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + "image.jpg")));
                            startActivityForResult(take, RQS_IMAGE2);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    camera_btn.startAnimation(animation1);
                } else {
                    return false;
                }
                return true;
            }
        });
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, which leaves the dialog open and the stored
        // URIs unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == RQS_IMAGE1) {


                // The gallery returns the image's URI in the intent's data, and that URI is stored
                // as it is.
                source1 = data.getData();
                System.out.println("Gallery " + source1);

                dismiss();
                sfm.connectDB();
                // Both keys get the same URI, so a new pick overwrites the previous value in each.
                sfm.setString("uri", source1.toString());
                sfm.setString("uri_ori", source1.toString());
                sfm.closeDB();


            } else if (requestCode == RQS_IMAGE2) {


                File photoFile = new File(Environment.getExternalStorageDirectory() + File.separator + "image.jpg");
                // Decoded at reduced size toward 480x800 to limit memory before it is saved again.
                Bitmap photo = decodeSampledBitmapFromFile(photoFile.getAbsolutePath(), 480, 800);
                dismiss();
                source2 = bitmapToUriConverter(photo);
                // A null URI means saving failed; the URIs stored earlier are then kept.
                if (source2 == null)
                    return;
                sfm.connectDB();
                sfm.setString("uri", source2.toString());
                sfm.setString("uri_ori", source2.toString());
                sfm.closeDB();


            }
        }
    }



    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {
            Bitmap newBitmap = Bitmap.createScaledBitmap(mBitmap, mBitmap.getWidth(), mBitmap.getHeight(), true);
            File file = new File(getActivity().getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
            // openFileOutput takes only the name and writes into getFilesDir(), the same directory
            // the File was built with, so the returned URI points at the written file.
            FileOutputStream out = getActivity().openFileOutput(file.getName(),Context.MODE_PRIVATE);
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            uri= Uri.fromFile(file);

        } catch (Exception e) {
            Log.e("Your Error Message", e.getMessage());
        }
        return uri;
    }

    /**
     * Decodes an image file at reduced size: a first pass reads only the bounds, an integer sample
     * size is chosen from the height and then possibly from the width, and a second pass decodes
     * with that size in RGB_565. Example: a 3000x4000 photo with 480x800 gives round(4000/800)=5;
     * the width 3000/5=600 is still over 480, so the size becomes round(6.25)=6.
     */
    public static Bitmap decodeSampledBitmapFromFile(String imagePath,
                                                     int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // An image no taller than reqHeight keeps sampleSize 1 from this step; a failed bounds
        // read sets the sizes to -1, so neither branch fires and the second decode returns null.
        if (imageHeight > reqHeight) {
            sampleSize = Math.round((float) imageHeight  / (float) reqHeight );
        }

        int expectedWidth = imageWidth / sampleSize;

        // The width step replaces the height-based value; it runs only when the width is still
        // over reqWidth after that value is applied.
        if (expectedWidth > reqWidth) {
            sampleSize = Math.round((float) imageWidth / (float) reqWidth);
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(imagePath, options);
    }


}
