/*
 * Builds the four navigation actions that leave the delivery screen, each as a NavDirections
 * object. A static factory per action passes the references to a private constructor, which
 * rejects any null string with IllegalArgumentException and stores each value in a HashMap under
 * its argument name. When navigating, NavController reads getActionId for the R.id action and
 * getArguments for a new Bundle copied from that map. equals, hashCode and toString all read the
 * same map through the getters, so two objects built from equal values compare equal and hash
 * alike.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.delivery;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalmerio.maxunits.maximus_scs.R;

import java.util.HashMap;

public class DeliveryFragmentDirections {
	/**
	 * Only way to build ActionInstructions, since its constructor is private; a null instruction
	 * throws IllegalArgumentException instead of reaching the Bundle.
	 */
	@NonNull
	public static ActionInstructions actionInstructions(@NonNull String instruction) {
		return new ActionInstructions(instruction);
	}

	/**
	 * Takes route, order, then route point reference, plus the flag; actionItems takes order,
	 * route point, then route, so a caller passing three strings by position must follow each
	 * factory's own order or the values land under the wrong keys.
	 */
	@NonNull
	public static ActionAttachments actionAttachments(@NonNull String routeReference,
													  @NonNull String orderReference, @NonNull String routePointReference,
													  boolean isAttachmentsEmpty) {
		return new ActionAttachments(routeReference, orderReference, routePointReference, isAttachmentsEmpty);
	}

	/**
	 * The three strings go under the keys orderReference, routePointReference and routeReference,
	 * the same names actionAttachments uses in a different parameter order.
	 */
	@NonNull
	public static ActionItems actionItems(@NonNull String orderReference,
										  @NonNull String routePointReference, @NonNull String routeReference) {
		return new ActionItems(orderReference, routePointReference, routeReference);
	}

	/**
	 * Carries only the route point and order references; unlike the other reference actions it has
	 * no route reference.
	 */
	@NonNull
	public static ActionSignature actionSignature(@NonNull String routePointReference,
												  @NonNull String orderReference) {
		return new ActionSignature(routePointReference, orderReference);
	}

	/**
	 * Directions to the instructions destination, carrying one string under the key "instruction".
	 */
	public static class ActionInstructions implements NavDirections {
		/**
		 * Untyped map from argument name to value; each key is reused as the Bundle key in
		 * getArguments, so renaming one changes what the destination has to read.
		 */
		private final HashMap arguments = new HashMap();

		private ActionInstructions(@NonNull String instruction) {
			// The annotation only guides tools, so the value is checked here; a null throws before
			// anything is stored.
			if (instruction == null) {
				throw new IllegalArgumentException("Argument \"instruction\" is marked as non-null but was passed a null value.");
			} else {
				this.arguments.put("instruction", instruction);
			}
		}

		@Override
		@NonNull
		public Bundle getArguments() {
			// A fresh Bundle is built on every call, so a caller that changes the returned Bundle
			// leaves this object untouched.
			Bundle __result = new Bundle();
			if (this.arguments.containsKey("instruction")) {
				__result.putString("instruction", (String) this.arguments.get("instruction"));
			}

			return __result;
		}

		@Override
		public int getActionId() {
			// This id is also compared in equals and mixed into hashCode.
			return R.id.actionInstructions;
		}

		@SuppressLint("MissingNullability")
		@NonNull
		public String getInstruction() {
			// Cast from the untyped map; the constructor ensures a non-null String is stored under
			// this key.
			return (String) this.arguments.get("instruction");
		}

		public boolean equals(Object object) {
			// Equal only for the exact same class, matching key presence, equal instruction
			// strings compared null-safely, and the same action id.
			if (this == object) {
				return true;
			} else if (object != null && this.getClass() == object.getClass()) {
				ActionInstructions that = (ActionInstructions) object;
				if (this.arguments.containsKey("instruction") != that.arguments.containsKey("instruction")) {
					return false;
				} else if (this.getInstruction() != null ? this.getInstruction().equals(that.getInstruction()) : that.getInstruction() == null) {
					return this.getActionId() == that.getActionId();
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		public int hashCode() {
			int __result = 1;
			// Combines the same fields equals uses, in the same order; for instruction "a" (hash
			// 97) the first step gives 31 * 1 + 97 = 128 and the next gives 31 * 128 + actionId =
			// 3968 + actionId, wrapping on int overflow.
			__result = 31 * __result + (this.getInstruction() != null ? this.getInstruction().hashCode() : 0);
			__result = 31 * __result + this.getActionId();
			return __result;
		}

		public String toString() {
			return "ActionInstructions(actionId=" + this.getActionId() + "){instruction=" + this.getInstruction() + "}";
		}
	}

	/**
	 * Directions to the attachments destination: three reference strings plus the
	 * isAttachmentsEmpty boolean.
	 */
	public static class ActionAttachments implements NavDirections {
		private final HashMap arguments = new HashMap();

		private ActionAttachments(@NonNull String routeReference, @NonNull String orderReference, @NonNull String routePointReference, boolean isAttachmentsEmpty) {
			// Strings are checked and stored one at a time in parameter order, so a null
			// orderReference throws after routeReference is already in the map; the half-filled
			// object is never returned, so no caller sees it.
			if (routeReference == null) {
				throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
			} else {
				this.arguments.put("routeReference", routeReference);
				if (orderReference == null) {
					throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
				} else {
					this.arguments.put("orderReference", orderReference);
					if (routePointReference == null) {
						throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
					} else {
						this.arguments.put("routePointReference", routePointReference);
						// The primitive is boxed to Boolean here and needs no null check.
						this.arguments.put("isAttachmentsEmpty", isAttachmentsEmpty);
					}
				}
			}
		}

		@Override
		@NonNull
		public Bundle getArguments() {
			// The three strings go in with putString and the flag with putBoolean, so the Bundle
			// holds the flag as a boolean under the same key.
			Bundle __result = new Bundle();
			if (this.arguments.containsKey("routeReference")) {
				__result.putString("routeReference", (String) this.arguments.get("routeReference"));
			}

			if (this.arguments.containsKey("orderReference")) {
				__result.putString("orderReference", (String) this.arguments.get("orderReference"));
			}

			if (this.arguments.containsKey("routePointReference")) {
				__result.putString("routePointReference", (String) this.arguments.get("routePointReference"));
			}

			if (this.arguments.containsKey("isAttachmentsEmpty")) {
				// Unboxed back to boolean for putBoolean; the constructor always stores the flag,
				// so this cast does not meet null.
				__result.putBoolean("isAttachmentsEmpty", (Boolean) this.arguments.get("isAttachmentsEmpty"));
			}

			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.actionAttachments;
		}

		@SuppressLint("MissingNullability")
		@NonNull
		public String getRouteReference() {
			return (String) this.arguments.get("routeReference");
		}

		@SuppressLint("MissingNullability")
		@NonNull
		public String getOrderReference() {
			return (String) this.arguments.get("orderReference");
		}

		@SuppressLint("MissingNullability")
		@NonNull
		public String getRoutePointReference() {
			return (String) this.arguments.get("routePointReference");
		}

		public boolean getIsAttachmentsEmpty() {
			// Unboxing would throw NullPointerException if the key were absent; every constructed
			// instance has it, so this returns the stored flag.
			return (Boolean) this.arguments.get("isAttachmentsEmpty");
		}

		public boolean equals(Object object) {
			if (this == object) {
				return true;
			} else if (object != null && this.getClass() == object.getClass()) {
				ActionAttachments that = (ActionAttachments) object;
				// Checks run in constructor order and return false at the first mismatch: the
				// three strings null-safely, then the flag by value, then the action id.
				if (this.arguments.containsKey("routeReference") != that.arguments.containsKey("routeReference")) {
					return false;
				} else if (this.getRouteReference() != null ? this.getRouteReference().equals(that.getRouteReference()) : that.getRouteReference() == null) {
					if (this.arguments.containsKey("orderReference") != that.arguments.containsKey("orderReference")) {
						return false;
					} else if (this.getOrderReference() != null ? this.getOrderReference().equals(that.getOrderReference()) : that.getOrderReference() == null) {
						if (this.arguments.containsKey("routePointReference") != that.arguments.containsKey("routePointReference")) {
							return false;
						} else if (this.getRoutePointReference() != null ? this.getRoutePointReference().equals(that.getRoutePointReference()) : that.getRoutePointReference() == null) {
							if (this.arguments.containsKey("isAttachmentsEmpty") != that.arguments.containsKey("isAttachmentsEmpty")) {
								return false;
							} else if (this.getIsAttachmentsEmpty() != that.getIsAttachmentsEmpty()) {
								return false;
							} else {
								return this.getActionId() == that.getActionId();
							}
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		public int hashCode() {
			int __result = 1;
			__result = 31 * __result + (this.getRouteReference() != null ? this.getRouteReference().hashCode() : 0);
			__result = 31 * __result + (this.getOrderReference() != null ? this.getOrderReference().hashCode() : 0);
			__result = 31 * __result + (this.getRoutePointReference() != null ? this.getRoutePointReference().hashCode() : 0);
			// The flag adds 1 for true and 0 for false, so two objects differing only in the flag
			// end up with hashes 31 apart.
			__result = 31 * __result + (this.getIsAttachmentsEmpty() ? 1 : 0);
			__result = 31 * __result + this.getActionId();
			return __result;
		}

		public String toString() {
			return "ActionAttachments(actionId=" + this.getActionId() + "){routeReference=" + this.getRouteReference() + ", orderReference=" + this.getOrderReference() + ", routePointReference=" + this.getRoutePointReference() + ", isAttachmentsEmpty=" + this.getIsAttachmentsEmpty() + "}";
		}
	}

	/**
	 * Directions to the items destination with the order, route point and route references.
	 */
	public static class ActionItems implements NavDirections {
		private final HashMap arguments = new HashMap();

		private ActionItems(@NonNull String orderReference, @NonNull String routePointReference, @NonNull String routeReference) {
			// Nulls are rejected in parameter order, so with both routePointReference and
			// routeReference null the message names routePointReference.
			if (orderReference == null) {
				throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
			} else {
				this.arguments.put("orderReference", orderReference);
				if (routePointReference == null) {
					throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
				} else {
					this.arguments.put("routePointReference", routePointReference);
					if (routeReference == null) {
						throw new IllegalArgumentException("Argument \"routeReference\" is marked as non-null but was passed a null value.");
					} else {
						this.arguments.put("routeReference", routeReference);
					}
				}
			}
		}

		@Override
		@NonNull
		public Bundle getArguments() {
			// Each present key is copied with putString, using the argument names the constructor
			// stored as Bundle keys.
			Bundle __result = new Bundle();
			if (this.arguments.containsKey("orderReference")) {
				__result.putString("orderReference", (String) this.arguments.get("orderReference"));
			}

			if (this.arguments.containsKey("routePointReference")) {
				__result.putString("routePointReference", (String) this.arguments.get("routePointReference"));
			}

			if (this.arguments.containsKey("routeReference")) {
				__result.putString("routeReference", (String) this.arguments.get("routeReference"));
			}

			return __result;
		}

		@Override
		public int getActionId() {
			return R.id.actionItems;
		}

		@SuppressLint("MissingNullability")
		@NonNull
		public String getOrderReference() {
			return (String) this.arguments.get("orderReference");
		}

		@SuppressLint("MissingNullability")
		@NonNull
		public String getRoutePointReference() {
			return (String) this.arguments.get("routePointReference");
		}

		@SuppressLint("MissingNullability")
		@NonNull
		public String getRouteReference() {
			return (String) this.arguments.get("routeReference");
		}

		public boolean equals(Object object) {
			if (this == object) {
				return true;
			} else if (object != null && this.getClass() == object.getClass()) {
				ActionItems that = (ActionItems) object;
				// Same pattern as ActionAttachments.equals over the three strings and then the
				// action id; an ActionAttachments holding equal strings is never equal to this,
				// because the classes differ.
				if (this.arguments.containsKey("orderReference") != that.arguments.containsKey("orderReference")) {
					return false;
				} else if (this.getOrderReference() != null ? this.getOrderReference().equals(that.getOrderReference()) : that.getOrderReference() == null) {
					if (this.arguments.containsKey("routePointReference") != that.arguments.containsKey("routePointReference")) {
						return false;
					} else if (this.getRoutePointReference() != null ? this.getRoutePointReference().equals(that.getRoutePointReference()) : that.getRoutePointReference() == null) {
						if (this.arguments.containsKey("routeReference") != that.arguments.containsKey("routeReference")) {
							return false;
						} else if (this.getRouteReference() != null ? this.getRouteReference().equals(that.getRouteReference()) : that.getRouteReference() == null) {
							return this.getActionId() == that.getActionId();
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		public int hashCode() {
			int __result = 1;
			// Hashes in constructor order (order, route point, route), then the action id, so
			// equal objects hash alike.
			__result = 31 * __result + (this.getOrderReference() != null ? this.getOrderReference().hashCode() : 0);
			__result = 31 * __result + (this.getRoutePointReference() != null ? this.getRoutePointReference().hashCode() : 0);
			__result = 31 * __result + (this.getRouteReference() != null ? this.getRouteReference().hashCode() : 0);
			__result = 31 * __result + this.getActionId();
			return __result;
		}

		public String toString() {
			return "ActionItems(actionId=" + this.getActionId() + "){orderReference=" + this.getOrderReference() + ", routePointReference=" + this.getRoutePointReference() + ", routeReference=" + this.getRouteReference() + "}";
		}
	}

	/**
	 * Directions to the signature destination with the route point and order references.
	 */
	public static class ActionSignature implements NavDirections {
		private final HashMap arguments = new HashMap();

		private ActionSignature(@NonNull String routePointReference, @NonNull String orderReference) {
			// Stops at the first null: routePointReference is checked and stored before
			// orderReference is looked at.
			if (routePointReference == null) {
				throw new IllegalArgumentException("Argument \"routePointReference\" is marked as non-null but was passed a null value.");
			} else {
				this.arguments.put("routePointReference", routePointReference);
				if (orderReference == null) {
					throw new IllegalArgumentException("Argument \"orderReference\" is marked as non-null but was passed a null value.");
				} else {
					this.arguments.put("orderReference", orderReference);
				}
			}
		}

		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			if (this.arguments.containsKey("routePointReference")) {
				__result.putString("routePointReference", (String) this.arguments.get("routePointReference"));
			}

			if (this.arguments.containsKey("orderReference")) {
				__result.putString("orderReference", (String) this.arguments.get("orderReference"));
			}

			return __result;
		}

		@Override
		public int getActionId() {
			// NavController uses this id to pick the action, and equals compares it.
			return R.id.actionSignature;
		}

		@SuppressLint("MissingNullability")
		@NonNull
		public String getRoutePointReference() {
			return (String) this.arguments.get("routePointReference");
		}

		@SuppressLint("MissingNullability")
		@NonNull
		public String getOrderReference() {
			return (String) this.arguments.get("orderReference");
		}

		public boolean equals(Object object) {
			if (this == object) {
				return true;
			} else if (object != null && this.getClass() == object.getClass()) {
				// Equal for the same class, equal route point and order strings, and the same
				// action id.
				ActionSignature that = (ActionSignature) object;
				if (this.arguments.containsKey("routePointReference") != that.arguments.containsKey("routePointReference")) {
					return false;
				} else if (this.getRoutePointReference() != null ? this.getRoutePointReference().equals(that.getRoutePointReference()) : that.getRoutePointReference() == null) {
					if (this.arguments.containsKey("orderReference") != that.arguments.containsKey("orderReference")) {
						return false;
					} else if (this.getOrderReference() != null ? this.getOrderReference().equals(that.getOrderReference()) : that.getOrderReference() == null) {
						return this.getActionId() == that.getActionId();
					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}

		public int hashCode() {
			int __result = 1;
			// With h1 and h2 as the two string hashes the result is 29791 + 961 * h1 + 31 * h2 +
			// actionId, wrapping on int overflow; swapping the two references generally changes
			// the hash.
			__result = 31 * __result + (this.getRoutePointReference() != null ? this.getRoutePointReference().hashCode() : 0);
			__result = 31 * __result + (this.getOrderReference() != null ? this.getOrderReference().hashCode() : 0);
			__result = 31 * __result + this.getActionId();
			return __result;
		}

		public String toString() {
			// Lists the action id and both references for logs, in the same layout as the other
			// toString methods here.
			return "ActionSignature(actionId=" + this.getActionId() + "){routePointReference=" + this.getRoutePointReference() + ", orderReference=" + this.getOrderReference() + "}";
		}
	}
}
