/*
 * Pulls data out of HTML strings with regular expressions. getImageList collects the src value of
 * each img tag, and getDisplayStr strips tags to leave plain text. Both return an empty result,
 * not null, for null or empty input.
 */
package net.ralrivel.crystal.modules.taskdiscuss.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlFilterUtils {
    public static ArrayList<String> getImageList(String source) {
        ArrayList<String> result=new ArrayList<>();
        if (TextUtils.isEmpty(source)||!source.contains("<img")){
            return result;
        }
        // Matches whole img tags whose src is quoted with a double quote or the ‘ character.
        Pattern p=Pattern.compile("<img[^>]+src\\s*=\\s*[‘\"]([^‘\"]+)[‘\"][^>]*>");//正则表达式截取img标签
        Matcher m=p.matcher(source);
        // Runs on each matched tag, and group 1 is the link: for <img class="a" src="x.png"> the
        // list gets x.png.
        Pattern pSrc=Pattern.compile("src"+"\\s*=\\s*[\"|‘]([^\"|‘]+)[\"|‘]");//取图片链接路径
        while (m.find()){
            String str=m.group();//得到img标签
            Matcher mSrc=pSrc.matcher(str);
            if (mSrc.find()){
                String src=mSrc.group(1);
                result.add(src);
            }
        }
        return result;
    }

    public static String getDisplayStr(String source){
        String result=new String();
        if (!TextUtils.isEmpty(source)){
            // Lazily matches from each < to the next >, so <p>hi</p> becomes hi.
            Pattern p=Pattern.compile("<\\/?.+?\\/?>");
            Matcher m=p.matcher(source);
            result=m.replaceAll("");
        }
        return result;
    }

}
