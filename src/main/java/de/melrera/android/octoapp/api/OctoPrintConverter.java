/*
 * Translates Retrofit request and response bodies to and from JSON, and leaves the object mapping
 * to a version-specific AbstractApiMapper. fromBody reads the whole response into a JSONObject and
 * passes it, with the target type, to the mapper's map; toBody wraps the mapper's serialize output
 * in a JsonTypedOutput. The mapper is loaded by reflection from the static version string and is
 * cached for every instance until setVersion clears it. The charset field belongs to each instance
 * and follows the last response that named a charset.
 */
package de.melrera.android.octoapp.api;

import com.google.gson.JsonParseException;

import de.melrera.android.octoapp.api.versions.AbstractApiMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class OctoPrintConverter implements Converter
{
    private String charset = "UTF-8";

    private static AbstractApiMapper versionMapper = null;

    private static String apiVersion = "1.1.1";

    private static class JsonTypedOutput implements TypedOutput
    {
        private final byte[] bytes;

        private final String contentType;

        JsonTypedOutput(byte[] bytes, String charset)
        {
            this.bytes = bytes;
            this.contentType = "application/json; charset=" + charset;
        }

        @Override
        public String fileName()
        {
            return null;
        }

        @Override
        public String mimeType()
        {
            return contentType;
        }

        @Override
        public long length()
        {
            return bytes.length;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException
        {
            out.write(bytes);
        }
    }

    /**
     * Clearing versionMapper makes the next getVersionMapper call load the mapper for the new
     * version. Both methods synchronize on the class, so a lookup can't interleave with a version
     * change.
     */
    public static synchronized void setVersion(String version)
    {
        apiVersion = version;
        versionMapper = null;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException
    {
        if (body.mimeType() != null)
        {
            // MimeUtil.parseCharset falls back to the current value when the MIME type has no
            // charset parameter. For example, "application/json" keeps UTF-8, while "text/plain;
            // charset=ISO-8859-1" switches this converter to ISO-8859-1, and later toBody calls
            // use it too.
            charset = MimeUtil.parseCharset(body.mimeType(), charset);
        }
        InputStreamReader isr = null;
        try
        {
            isr = new InputStreamReader(body.in(), charset);
            BufferedReader httpResult = new BufferedReader(isr);

            StringBuilder total = new StringBuilder();
            String line;
            // readLine drops line terminators, so lines are joined without separators; JSON allows
            // no raw newline inside a string, so the parsed result is unchanged.
            while ((line = httpResult.readLine()) != null)
            {
                total.append(line);
            }

            JSONObject json = null;
            // An empty body leaves json null, which map turns into a null result instead of a
            // parse failure.
            if(total.length() > 0){
                json = new JSONObject(total.toString());
            }

            return parseBody(json, type);
        }
        catch (IOException e)
        {
            throw new ConversionException(e);
        }
        catch (JsonParseException e)
        {
            throw new ConversionException(e);
        }
        catch (JSONException e)
        {
            throw new ConversionException(e);
        }
        finally
        {
            if (isr != null)
            {
                try
                {
                    isr.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }
    }

    @Override
    public TypedOutput toBody(Object object)
    {
        try
        {
            // Fallback body for when the mapper returns null, as it does for DeleteFileCommand. An
            // object the mapper doesn't recognize yields an empty string instead, which is sent as
            // a zero-length body.
            byte[] dummy = "{\"dummy\":\"true\"}".getBytes(charset);
            String serializedJson = serializeBody(object);
            // TODO: Maybe tell it right, when no body is all right ;)
            dummy = (serializedJson != null ? serializedJson.getBytes(charset) : dummy);
            return new JsonTypedOutput(dummy, charset);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new AssertionError(e);
        }
    }

    private String serializeBody(Object object){
        return getVersionMapper().serialize(object);
    }

    private Object parseBody(JSONObject jsonObject, Type type){
        return getVersionMapper().map(jsonObject, type);
    }

    /**
     * Builds the class name from apiVersion: "1.2.0-dev" is cut at '-' to "1.2.0", and its dots
     * become underscores, giving ApiMapper_1_2_0. That class needs a public no-argument
     * constructor for newInstance.
     */
    public static synchronized AbstractApiMapper getVersionMapper()
    {
        if (versionMapper == null)
        {
            String apiLevelStr = apiVersion;
            int position = apiLevelStr.indexOf('-');
            if (position > -1)
            {
                apiLevelStr = apiLevelStr.substring(0, position);
            }
            String strClass = "de.melrera.android.octoapp.api.versions.ApiMapper_";
            strClass += apiLevelStr.replaceAll("\\.", "_");

            Class<AbstractApiMapper> mapperClass = null;
            try
            {
                mapperClass = (Class<AbstractApiMapper>) Class.forName(strClass);
                // A version without a mapper class fails the conversion; on other failures the
                // error is only printed. versionMapper stays null, and the next call tries again.
                versionMapper = mapperClass.newInstance();
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            catch (ClassNotFoundException e)
            {
                throw new JsonParseException("No mapper for API version " + apiVersion, e);
            }
        }

        return versionMapper;

    }
}
