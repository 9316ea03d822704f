// Stand-in for Firebase's Kotlin entry point: the Firebase object that the product extensions (Firebase.analytics) hang on.
package com.google.firebase.ktx

object Firebase
