/*
 * Extends SparseArray with custom Java serialization. writeObject flattens the entries into an
 * array of key/value pairs, and readObject rebuilds the map from that array.
 */
package com.telvono.behancefoundation.data.dto;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <B>Implements {@link Serializable} interface to {@link SparseArray}.</B>
 *
 */
public class SerializableSparseArray<E> extends SparseArray<E> implements Serializable {


    private static final long serialVersionUID = 824056059663678000L;
    
    public SerializableSparseArray() {
        super();
    }
    
    public SerializableSparseArray(int initialCapacity) {
        super(initialCapacity);
    }
    
    /**
     * SparseArray itself is not Serializable, so its no-arg constructor runs on reading and every
     * entry comes from the pair array. append keeps keys sorted whatever order they arrive in.
     */
    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {        
        
        Object[] data = (Object[]) in.readObject();
        Object[] entry;
        
        for (int i = data.length - 1; i >= 0; i--) {            
            
            entry = (Object[]) data[i];
            append((Integer) entry[0], (E) entry[1]);

        }
    }

    /**
     * Entries are written by index, which is key order: keys 3→a and 7→b become [[3,a],[7,b]].
     * Every stored value must itself be serializable, or writing fails.
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        
        int size  = size();
        Object[] data = new Object[size];
        
        // each entry is stored as a {key, value} pair
        for(int i = (size - 1) ; i >= 0 ; i--){
            data[i] = new Object[]{keyAt(i), valueAt(i)};
        }
        
        out.writeObject(data);
    }
}
