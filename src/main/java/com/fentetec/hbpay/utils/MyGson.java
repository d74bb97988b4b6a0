/*
 * Converts objects to and from an encoded JSON form through HttpEncode. toJson serializes with
 * Gson and passes the text to createEncode; fromJson runs parseDecode on the received text and
 * parses the result leniently into the given type. Any crypto or encoding exception is printed and
 * swallowed, so toJson then yields an empty string and fromJson yields null.
 */
package com.fentetec.hbpay.utils;

import android.content.Context;

import com.fentetec.hbpay.config.AppLog;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class MyGson {

    /*java转化为json*/
    public static String toJson(Object src)
    {
        Gson gsonquery = new Gson();
        // Logs the plain JSON before encoding; serialization therefore runs twice, once for the
        // log and once for the result.
        AppLog.e("aa","djoejoege11111111111-----"+gsonquery.toJson(src));
        String jsondata = gsonquery.toJson(src);
        HttpEncode httpEncode = new HttpEncode();
        String from_data = "";
        try
        {
            from_data = httpEncode.createEncode(jsondata);
        }
        catch (InvalidKeyException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e)
        {
            e.printStackTrace();
        }
        catch (IllegalBlockSizeException e)
        {
            e.printStackTrace();
        }
        catch (BadPaddingException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return from_data;
    }

    /*json转化为java*/
    public static Object fromJson(Context context, String encode, Object classOfT)
    {
        HttpEncode httpEncode = new HttpEncode();
        String json = "";
        try
        {
            json = httpEncode.parseDecode(encode);
        }
        catch (InvalidKeyException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e)
        {
            e.printStackTrace();
        }
        catch (IllegalBlockSizeException e)
        {
            e.printStackTrace();
        }
        catch (BadPaddingException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        // Empty json means decoding failed or produced nothing, so null is returned instead of
        // parsing.
        if ("".equals(json))
            return null;

        Gson gson = new Gson();
        JsonReader reader = new JsonReader(new StringReader(json));
        // Lenient mode lets the reader accept JSON that strict parsing rejects, such as unquoted
        // names.
        reader.setLenient(true);
        // classOfT is cast to Type, so callers must pass a Class or a TypeToken's Type; any other
        // object makes this cast throw ClassCastException.
        Object data = gson.fromJson(reader, (Type)classOfT);
        AppLog.e("aa", "djiejhgege0111111111111111111111------" + gson.toJson(data));

        return data;
    }

}
