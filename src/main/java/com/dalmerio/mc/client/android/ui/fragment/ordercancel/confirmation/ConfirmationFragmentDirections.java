/*
 * Describes the navigation action from the order cancel confirmation screen to its success
 * destination, which carries six required strings. Callers use the static
 * actionSuccessCancelOrder, which passes its arguments to the private SuccessCancelOrderAction
 * constructor. That constructor rejects any null and stores each value in a map under its key. A
 * navigation controller reads getActionId for the action and getArguments for a fresh Bundle built
 * from the map. equals, hashCode and toString cover both the six values and the action id.
 */
package com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

public class ConfirmationFragmentDirections
{
    /**
     * Implements NavDirections, the action id plus argument bundle that androidx.navigation takes
     * in NavController.navigate. Its constructor is private, so it is built only through the outer
     * class's factory method.
     */
    public static class SuccessCancelOrderAction
        implements NavDirections
    {

        /**
         * Builds a new Bundle on every call and puts each stored value under the same key string,
         * so changing the returned bundle does not touch this action. The containsKey guards skip
         * absent keys, but the constructor stores all six, so every key is written for any
         * instance it made.
         */
        public Bundle getArguments()
        {
            Bundle bundle = new Bundle();
            if(arguments.containsKey("failType"))
                bundle.putString("failType", (String)arguments.get("failType"));
            if(arguments.containsKey("routeRef"))
                bundle.putString("routeRef", (String)arguments.get("routeRef"));
            if(arguments.containsKey("routePointRef"))
                bundle.putString("routePointRef", (String)arguments.get("routePointRef"));
            if(arguments.containsKey("orderRef"))
                bundle.putString("orderRef", (String)arguments.get("orderRef"));
            if(arguments.containsKey("failReason"))
                bundle.putString("failReason", (String)arguments.get("failReason"));
            if(arguments.containsKey("comment"))
                bundle.putString("comment", (String)arguments.get("comment"));
            return bundle;
        }

        public String getComment()
        {
            return (String)arguments.get("comment");
        }

        public String getFailReason()
        {
            return (String)arguments.get("failReason");
        }

        public String getFailType()
        {
            return (String)arguments.get("failType");
        }

        /**
         * Two actions are equal only when all six values and the action id match. Values are
         * checked in constructor order, and key presence is compared before each value.
         */
        public boolean equals(Object obj)
        {
            boolean result=true;
            if(this == obj)
                return result;
            if(obj == null || getClass() != obj.getClass())
                return false;
            SuccessCancelOrderAction successCancelOrderAction = (SuccessCancelOrderAction)obj;
            if(arguments.containsKey("failType") != successCancelOrderAction.arguments.containsKey("failType"))
                return false;
            if(getFailType() != null ? !getFailType().equals(successCancelOrderAction.getFailType()) : successCancelOrderAction.getFailType() != null)
                return false;
            if(arguments.containsKey("routeRef") != successCancelOrderAction.arguments.containsKey("routeRef"))
                return false;
            if(getRouteRef() != null ? !getRouteRef().equals(successCancelOrderAction.getRouteRef()) : successCancelOrderAction.getRouteRef() != null)
                return false;
            if(arguments.containsKey("routePointRef") != successCancelOrderAction.arguments.containsKey("routePointRef"))
                return false;
            if(getRoutePointRef() != null ? !getRoutePointRef().equals(successCancelOrderAction.getRoutePointRef()) : successCancelOrderAction.getRoutePointRef() != null)
                return false;
            if(arguments.containsKey("orderRef") != successCancelOrderAction.arguments.containsKey("orderRef"))
                return false;
            if(getOrderRef() != null ? !getOrderRef().equals(successCancelOrderAction.getOrderRef()) : successCancelOrderAction.getOrderRef() != null)
                return false;
            if(arguments.containsKey("failReason") != successCancelOrderAction.arguments.containsKey("failReason"))
                return false;
            if(getFailReason() != null ? !getFailReason().equals(successCancelOrderAction.getFailReason()) : successCancelOrderAction.getFailReason() != null)
                return false;
            if(arguments.containsKey("comment") != successCancelOrderAction.arguments.containsKey("comment"))
                return false;
            if(getComment() != null ? !getComment().equals(successCancelOrderAction.getComment()) : successCancelOrderAction.getComment() != null)
                return false;
            if(getActionId() != successCancelOrderAction.getActionId())
                return false;
            return result;
        }

        public String getOrderRef()
        {
            return (String)arguments.get("orderRef");
        }

        public String getRoutePointRef()
        {
            return (String)arguments.get("routePointRef");
        }

        public String getRouteRef()
        {
            return (String)arguments.get("routeRef");
        }

        /**
         * Folds the six value hashes in constructor order with the multiply-by-31 step and adds
         * the action id last. A null value would contribute 0, though the constructor never stores
         * null.
         */
        public int hashCode()
        {
            int routeRefHash = 0;
            int routePointRefHash = 0;
            int orderRefHash = 0;
            int failReasonHash = 0;
            int commentHash = 0;
            int failTypeHash;
            if(getFailType() != null)
                failTypeHash = getFailType().hashCode();
            else
                failTypeHash = 0;
            if(getRouteRef() != null)
                routeRefHash = getRouteRef().hashCode();
            if(getRoutePointRef() != null)
                routePointRefHash = getRoutePointRef().hashCode();
            if(getOrderRef() != null)
                orderRefHash = getOrderRef().hashCode();
            if(getFailReason() != null)
                failReasonHash = getFailReason().hashCode();
            if(getComment() != null)
                commentHash = getComment().hashCode();
            return ((((((31 + failTypeHash) * 31 + routeRefHash) * 31 + routePointRefHash) * 31 + orderRefHash) * 31 + failReasonHash) * 31 + commentHash) * 31 + getActionId();
        }

        /**
         * This is the resource id of the navigation action this object triggers. It is the same
         * for every instance but still takes part in equals, hashCode and toString.
         */
        public int getActionId()
        {
            return R.id.successCancelOrder;
        }

        public String toString()
        {
            // The action id is printed before the argument list, as in
            // SuccessCancelOrder(actionId=<id>){failType=..., ...}.
            return (new StringBuilder()).append("SuccessCancelOrder").append("(actionId=").append(getActionId()).append(")").append("{failType=").append(getFailType()).append(", routeRef=").append(getRouteRef()).append(", routePointRef=").append(getRoutePointRef()).append(", orderRef=").append(getOrderRef()).append(", failReason=").append(getFailReason()).append(", comment=").append(getComment()).append("}").toString();
        }

        /**
         * Raw map from the bundle key strings to the non-null String arguments. It is filled once
         * in the constructor and only read afterwards.
         */
        private final HashMap arguments;

        /**
         * Checks each argument for null in parameter order and stores it before checking the next.
         * The exception therefore names the first null argument: with orderRef and comment both
         * null, the message is about orderRef. A throwing constructor leaves no object behind, so
         * the partial map is never seen.
         */
        private SuccessCancelOrderAction(String failType, String routeRef, String routePointRef, String orderRef, String failReason, String comment)
        {
            arguments = new HashMap();
            if(failType == null)
            {
                throw new IllegalArgumentException("Argument \"failType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("failType", failType);
            if(routeRef == null)
            {
                throw new IllegalArgumentException("Argument \"routeRef\" is marked as non-null but was passed a null value.");
            }
            arguments.put("routeRef", routeRef);
            if(routePointRef == null)
            {
                throw new IllegalArgumentException("Argument \"routePointRef\" is marked as non-null but was passed a null value.");
            }
            arguments.put("routePointRef", routePointRef);
            if(orderRef == null)
            {
                throw new IllegalArgumentException("Argument \"orderRef\" is marked as non-null but was passed a null value.");
            }
            arguments.put("orderRef", orderRef);
            if(failReason == null)
            {
                throw new IllegalArgumentException("Argument \"failReason\" is marked as non-null but was passed a null value.");
            }
            arguments.put("failReason", failReason);
            if(comment == null)
            {
                throw new IllegalArgumentException("Argument \"comment\" is marked as non-null but was passed a null value.");
            }
            arguments.put("comment", comment);
        }

    }



    /**
     * Public entry point for building the action, with arguments in the order failType, routeRef,
     * routePointRef, orderRef, failReason, comment. All six are plain Strings, so swapped
     * arguments still compile but land under the wrong keys.
     */
    public static SuccessCancelOrderAction actionSuccessCancelOrder(String failType, String routeRef, String routePointRef, String orderRef, String failReason, String comment)
    {
        return new SuccessCancelOrderAction(failType, routeRef, routePointRef, orderRef, failReason, comment);
    }

}
