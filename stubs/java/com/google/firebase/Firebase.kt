// Stand-in for Firebase's entry point (com.google.firebase.Firebase, not served by Maven Central),
// for the analytics stand-in's `Firebase.analytics`.
package com.google.firebase

object Firebase
