/*
 * Reads the routeReference navigation argument out of a Bundle into a holder that the map run
 * details screen can query, compare and print. The constructor is private, so fromBundle is the
 * only way to get an instance. It either returns a holder with a non-null routeReference or throws
 * IllegalArgumentException. equals, hashCode and toString all read that one value through
 * getRouteReference.
 */
package com.dalmerio.mc.client.android.ui.fragment.mapdetails;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MapRunDetailsFragmentArgs implements NavArgs
{

    private MapRunDetailsFragmentArgs()
    {
        arguments = new HashMap();
    }

    public static MapRunDetailsFragmentArgs fromBundle(Bundle bundle)
    {
        MapRunDetailsFragmentArgs mapRunDetailsFragmentArgs = new MapRunDetailsFragmentArgs();
        // The class loader is set before any read so the bundle unparcels its contents with this
        // app's classes. This changes the caller's bundle too.
        bundle.setClassLoader(MapRunDetailsFragmentArgs.class.getClassLoader());
        if(bundle.containsKey("routeReference"))
        {
            String routeReference = bundle.getString("routeReference");
            // Bundle.getString returns null both for a key stored with a null value and for a key
            // holding a non-String value, so both cases throw here.
            if(routeReference == null)
            {
                throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
            } else
            {
                mapRunDetailsFragmentArgs.arguments.put("routeReference", routeReference);
                return mapRunDetailsFragmentArgs;
            }
        } else
        {
            throw new IllegalArgumentException("Required argument \"routeReference\" is missing and does not have an android:defaultValue");
        }
    }

    public String getRouteReference()
    {
        return (String)arguments.get("routeReference");
    }

    public boolean equals(Object obj)
    {
        boolean result=true;
        if(this == obj)
            return result;
        if(obj == null || getClass() != obj.getClass())
            return false;
        MapRunDetailsFragmentArgs mapRunDetailsFragmentArgs = (MapRunDetailsFragmentArgs)obj;
        if(arguments.containsKey("routeReference") != mapRunDetailsFragmentArgs.arguments.containsKey("routeReference"))
            return false;
        if(getRouteReference() != null ? !getRouteReference().equals(mapRunDetailsFragmentArgs.getRouteReference()) : mapRunDetailsFragmentArgs.getRouteReference() != null)
            return false;
        return result;
    }

    public int hashCode()
    {
        int result = 0;
        if(getRouteReference() != null)
            result = getRouteReference().hashCode();
        // Starts from 31, as a one-field polynomial hash would. A null reference gives 31, and "a"
        // (hash 97) gives 128.
        return 31 + result;
    }

    public String toString()
    {
        return (new StringBuilder()).append("MapRunDetailsFragmentArgs").append("{routeReference=").append(getRouteReference()).append("}").toString();
    }

    private final HashMap arguments;
}
