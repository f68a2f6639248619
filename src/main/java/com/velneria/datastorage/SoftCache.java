package com.velneria.datastorage;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/*
* Cache of objects. All objects can be removed from the cache automatically
* on demand of the garbage collector.
*/
public class SoftCache<K, V> {
	/*
	* Main cache structure
	*/
	private ConcurrentHashMap<K, SoftValue> cache = 
	new ConcurrentHashMap<K, SoftValue>();
	
	/*
	* Queue for storing removed references
	*/
	private ReferenceQueue queue = new ReferenceQueue();

	/*
	* Puts or replaces the object for a specified key.
	*/
	public void put(K key, V value){
	// Drops entries whose values were collected before adding the new one.
	removeCollected();
		cache.put(key, new SoftValue(value, queue, key));
	}

	/*
	* Gets the object for a specified key.
	* Returns null if cached object was deleted.
	*/
	public V get(K key){
		V value = null;
		
		SoftValue ref = cache.get(key);
		
		if(ref != null){
			value = ref.get();
			
			// The value was collected but its reference is not yet polled from the queue; the
			// stale entry is dropped here.
			if(value == null){
				cache.remove(key, ref);
			}
		}
		
		return value;
	}
	
	/*
	* Clears the cache and removes reference objects from the Reference Queue.
	*/
	public void clear(){
		removeCollected();
		cache.clear();
	}
	
	/*
	* Removes garbage collected values from the cache.	
	*/
	protected void removeCollected(){
		SoftValue sv;
		
		while ((sv = (SoftValue)queue.poll()) != null) {
			cache.remove(sv.key, sv);
		}
	}

	/*
	* SoftValue extends SoftReference for storing additional Map key
	* along with value.
	*/
	class SoftValue extends SoftReference<V>{
		/**
		 * Kept so a reference polled from the queue can be removed from the map by key.
		 */
		private final K key;
		
		public SoftValue(V r, ReferenceQueue q, K key) {
			super(r, q);
			this.key = key;
		}
	}
}
