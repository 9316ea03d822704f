// Stand-in for Play services' OnFailureListener: given the exception a Task failed with.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
