package com.telvovel.trioangle.firebasedb

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import java.util.HashMap

/**
 * Forwards chat entries from Firebase to the interface as maps. The caller assigns the references.
 */
class FirebaseChatHandler(val firebaseChatHandlerInterface: FirebaseChatHandlerInterface) {

    var userReference: DatabaseReference? = null
    var chatReference: DatabaseReference? = null
    //keep a flag to check if data is completely loaded
    var isDataLoaded: Boolean? = false


    //A value listener to check if data is loaded or not
    val valueEventListener: ValueEventListener = object : ValueEventListener {

        override fun onCancelled(databaseError: DatabaseError) {

        }

        // Any value event sets isDataLoaded for good, and nothing here resets it.
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            System.out.println("##### inside onDataChange-->")
            isDataLoaded = true
        }

    }


    //listener for the chat data
    val childEventListener: ChildEventListener = object : ChildEventListener {
        override fun onCancelled(error: DatabaseError) {
        }

        // Snapshots reaching this callback are dropped until valueEventListener has fired at least
        // once.
        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            System.out.println("###-->" + snapshot)
            if (isDataLoaded!!) {
                handleSnapshot(snapshot)
            }
        }

        // Forwarded whatever the value of isDataLoaded.
        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
            handleSnapshot(snapshot)
        }

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        }

        override fun onChildRemoved(snapshot: DataSnapshot) {
        }
    }

    // helper method to parse data from Firebase and send it back through the handler interface
    fun handleSnapshot(snapshot: DataSnapshot) {
        // Each snapshot's value has to be a key-value object for this cast to hold.
        val chatData: HashMap<String, Any?> = snapshot.value as HashMap<String, Any?>
        firebaseChatHandlerInterface.onChatDataReceived(chatData)
    }

    //implement this interface to get the data back as a map
    interface FirebaseChatHandlerInterface {

        fun onChatDataReceived(chatData: HashMap<String, Any?>)
    }


}
