package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for ML Kit's TextRecognition: the image goes as a PNG to Debian's tesseract, on a worker
 * thread, in the language of the option's script.
 */
public class TextRecognition {
    /** Tesseract languages by TextRecognizerOptionsInterface option: like ML Kit, each script option reads Latin too. */
    private static final String[] LANGUAGES = {null, "eng", "chi_sim+eng", "hin+eng", "jpn+eng", "kor+eng"};

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        String language = LANGUAGES[options.getLanguageOption()];
        return image -> {
            TaskCompletionSource<Text> source = new TaskCompletionSource<>();
            new Thread(() -> {
                try {
                    File png = File.createTempFile("ocr", ".png");
                    try (OutputStream out = new FileOutputStream(png)) {
                        image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", language)
                            .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                    String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                    int exit = tesseract.waitFor();
                    png.delete();
                    if (exit != 0) throw new IOException("tesseract exited with " + exit);
                    source.setResult(new Text(text.trim()));
                } catch (Exception e) {
                    source.setException(e);
                }
            }).start();
            return source.getTask();
        };
    }
}
