/*
 * Parses the seven string arguments of the order cancel confirmation screen from a navigation
 * Bundle and keeps them in a private map for typed reads. The constructor is private, so
 * fromBundle is the only entry point. It checks reason, failReason, orderReference,
 * routeReference, routePointReference, photoPath and comment in that order. It throws
 * IllegalArgumentException at the first one that is absent or null, so a returned instance holds
 * all seven values non-null. The getters read the map by the same keys, and equals, hashCode and
 * toString walk the fields in that same order.
 */
package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmationFragmentArgs implements NavArgs
{

    /**
     * Starts with an empty map that only fromBundle fills. Because fromBundle throws before
     * returning on any bad argument, no caller ever receives a half-filled instance.
     */
    private ConfirmationFragmentArgs()
    {
        arguments = new HashMap();
    }

    public static ConfirmationFragmentArgs fromBundle(Bundle bundle)
    {
        ConfirmationFragmentArgs args = new ConfirmationFragmentArgs();
        bundle.setClassLoader(ConfirmationFragmentArgs.class.getClassLoader());
        // Every key follows the same rule. A missing key and a key whose value is null both throw,
        // but with different messages, so the message shows whether the caller left the argument
        // out or passed null.
        if(bundle.containsKey("reason"))
        {
            String failType = bundle.getString("reason");
            // Bundle.getString also returns null when a non-String value is stored under the key,
            // so a wrongly typed argument fails here as well.
            if(failType == null)
            {
                throw new IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.");
            } else
            {
                args.arguments.put("reason", failType);
            }
        } else
        {
            throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
        }
        // The checks run in a fixed order, so if both failReason and comment are missing the
        // exception names failReason. When it throws, the partly filled args object is dropped.
        if(bundle.containsKey("failReason"))
        {
            String failReason = bundle.getString("failReason");
            if(failReason == null)
            {
                throw new IllegalArgumentException("Argument \"failReason\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("failReason", failReason);
        } else
        {
            throw new IllegalArgumentException("Required argument \"failReason\" is missing and does not have an android:defaultValue");
        }
        if(bundle.containsKey("orderReference"))
        {
            String orderReference = bundle.getString("orderReference");
            if(orderReference == null)
            {
                throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("orderReference", orderReference);
        } else
        {
            throw new IllegalArgumentException("Required argument \"orderReference\" is missing and does not have an android:defaultValue");
        }
        if(bundle.containsKey("routeReference"))
        {
            String routeReference = bundle.getString("routeReference");
            if(routeReference == null)
            {
                throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("routeReference", routeReference);
        } else
        {
            throw new IllegalArgumentException("Required argument \"routeReference\" is missing and does not have an android:defaultValue");
        }
        if(bundle.containsKey("routePointReference"))
        {
            String routePointReference = bundle.getString("routePointReference");
            if(routePointReference == null)
            {
                throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("routePointReference", routePointReference);
        } else
        {
            throw new IllegalArgumentException("Required argument \"routePointReference\" is missing and does not have an android:defaultValue");
        }
        if(bundle.containsKey("photoPath"))
        {
            String photoPath = bundle.getString("photoPath");
            if(photoPath == null)
            {
                throw new IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("photoPath", photoPath);
        } else
        {
            throw new IllegalArgumentException("Required argument \"photoPath\" is missing and does not have an android:defaultValue");
        }
        if(bundle.containsKey("comment"))
        {
            String comment = bundle.getString("comment");
            if(comment == null)
            {
                throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("comment", comment);
            // This is the single successful return, reached only after all seven keys have passed.
            return args;
        } else
        {
            throw new IllegalArgumentException("Required argument \"comment\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * The getters return the values stored by fromBundle. Each needs a cast because the map is a
     * raw HashMap.
     */
    public String getComment()
    {
        return (String)arguments.get("comment");
    }

    public String getFailReason()
    {
        return (String)arguments.get("failReason");
    }

    public String getOrderReference()
    {
        return (String)arguments.get("orderReference");
    }

    public String getPhotoPath()
    {
        return (String)arguments.get("photoPath");
    }

    public String getReason()
    {
        return (String)arguments.get("reason");
    }

    /**
     * Each field is compared in two steps: first whether both maps hold the key, then the values,
     * with null counted as equal to null. For instances built by fromBundle every key is present
     * and non-null, so the key-presence checks always agree and only the value comparisons can
     * differ.
     */
    public boolean equals(Object obj)
    {
        boolean result=true;
        if(this == obj)
            return result;
        if(obj == null || getClass() != obj.getClass())
            return false;
        ConfirmationFragmentArgs confirmationFragmentArgs = (ConfirmationFragmentArgs)obj;
        if(arguments.containsKey("reason") != confirmationFragmentArgs.arguments.containsKey("reason"))
            return false;
        if(getReason() != null ? !getReason().equals(confirmationFragmentArgs.getReason()) : confirmationFragmentArgs.getReason() != null)
            return false;
        if(arguments.containsKey("failReason") != confirmationFragmentArgs.arguments.containsKey("failReason"))
            return false;
        if(getFailReason() != null ? !getFailReason().equals(confirmationFragmentArgs.getFailReason()) : confirmationFragmentArgs.getFailReason() != null)
            return false;
        if(arguments.containsKey("orderReference") != confirmationFragmentArgs.arguments.containsKey("orderReference"))
            return false;
        if(getOrderReference() != null ? !getOrderReference().equals(confirmationFragmentArgs.getOrderReference()) : confirmationFragmentArgs.getOrderReference() != null)
            return false;
        if(arguments.containsKey("routeReference") != confirmationFragmentArgs.arguments.containsKey("routeReference"))
            return false;
        if(getRouteReference() != null ? !getRouteReference().equals(confirmationFragmentArgs.getRouteReference()) : confirmationFragmentArgs.getRouteReference() != null)
            return false;
        if(arguments.containsKey("routePointReference") != confirmationFragmentArgs.arguments.containsKey("routePointReference"))
            return false;
        if(getRoutePointReference() != null ? !getRoutePointReference().equals(confirmationFragmentArgs.getRoutePointReference()) : confirmationFragmentArgs.getRoutePointReference() != null)
            return false;
        if(arguments.containsKey("photoPath") != confirmationFragmentArgs.arguments.containsKey("photoPath"))
            return false;
        if(getPhotoPath() != null ? !getPhotoPath().equals(confirmationFragmentArgs.getPhotoPath()) : confirmationFragmentArgs.getPhotoPath() != null)
            return false;
        if(arguments.containsKey("comment") != confirmationFragmentArgs.arguments.containsKey("comment"))
            return false;
        if(getComment() != null ? !getComment().equals(confirmationFragmentArgs.getComment()) : confirmationFragmentArgs.getComment() != null)
            return false;
        return result;
    }

    public String getRoutePointReference()
    {
        return (String)arguments.get("routePointReference");
    }

    public String getRouteReference()
    {
        return (String)arguments.get("routeReference");
    }

    /**
     * Folds the seven field hashes in the same order as equals with the multiply-by-31 step, so
     * equal args give equal hashes and field order matters. With reason "a" (97) and failReason
     * "b" (98), the first two steps give (31+97)*31+98 = 4066, while swapping them gives
     * (31+98)*31+97 = 4096. Int arithmetic silently wraps once the products leave the int range.
     */
    public int hashCode()
    {
        int failReasonHash = 0;
        int orderReferenceHash = 0;
        int routeReferenceHash = 0;
        int routePointReferenceHash = 0;
        int photoPathHash = 0;
        int commentHash = 0;
        int reasonHash;
        if(getReason() != null)
            reasonHash = getReason().hashCode();
        else
            reasonHash = 0;
        if(getFailReason() != null)
            failReasonHash = getFailReason().hashCode();
        if(getOrderReference() != null)
            orderReferenceHash = getOrderReference().hashCode();
        if(getRouteReference() != null)
            routeReferenceHash = getRouteReference().hashCode();
        if(getRoutePointReference() != null)
            routePointReferenceHash = getRoutePointReference().hashCode();
        if(getPhotoPath() != null)
            photoPathHash = getPhotoPath().hashCode();
        if(getComment() != null)
            commentHash = getComment().hashCode();
        return ((((((31 + reasonHash) * 31 + failReasonHash) * 31 + orderReferenceHash) * 31 + routeReferenceHash) * 31 + routePointReferenceHash) * 31 + photoPathHash) * 31 + commentHash;
    }

    /**
     * Lists all seven values in field order. StringBuilder would print a null value as the text
     * null.
     */
    public String toString()
    {
        return (new StringBuilder()).append("ConfirmationFragmentArgs").append("{reason=").append(getReason()).append(", failReason=").append(getFailReason()).append(", orderReference=").append(getOrderReference()).append(", routeReference=").append(getRouteReference()).append(", routePointReference=").append(getRoutePointReference()).append(", photoPath=").append(getPhotoPath()).append(", comment=").append(getComment()).append("}").toString();
    }

    /**
     * Keys are the bundle key strings and values are the Strings read from the bundle. The map is
     * written only in fromBundle and read afterwards.
     */
    private final HashMap arguments;
}
