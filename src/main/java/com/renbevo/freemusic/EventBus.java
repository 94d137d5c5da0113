package com.renbevo.freemusic;

import java.util.HashMap;

/**
 * event bus class in order to post event and observe or subscribe event
 */
public class EventBus {

    private e.h.c_2<Object, Object> subject;
    /**
     * The field is volatile so that double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private volatile static EventBus instance;
    private HashMap<String, e.i.c_2> subscriptions;

    private EventBus() {
        subject = new e.h.c_2<>(e.h.a_2.e());
    }

    /**
     * Singleton initialization of EventBus according to the instance demand
     *
     * @return EventBus singleton instance
     *
     */
    public static EventBus getInstance() {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (com.renbevo.freemusic.EventBus.class) {
                if (instance == null) {
                    instance = new com.renbevo.freemusic.EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * This method emits objects to subscribed observer
     */
    public void post(Object object) {
        subject.onNext(object);
    }

    /**
     * This method observes or subscribe to certain event
     *
     * @param eventType
     * @return Observable (Rx FW)
     */
    public <T> e.g_2<T> observe(Class<T> eventType) {
        return subject.b(eventType);
    }

    /**
     * This method register subscriptions
     */
    public void register(Object object, e.p subscription) {
        // The map is created on the first register call.
        if (subscriptions == null) {
            subscriptions = new HashMap<>();
        }
        // Groups are keyed by class name, so all objects of one class share a group. Unregistering
        // any one of them cancels every subscription registered by that class.
        String key = object.getClass().getName();
        if (subscriptions.get(key) != null) {
            subscriptions.get(key).a(subscription);
        } else {
            e.i.c_2 c = new e.i.c_2();
            c.a(subscription);
            subscriptions.put(key, c);
        }

    }

    /**
     * This method unregister subscriptions
     */
    public void unregister(Object object) {
        if (subscriptions != null) {
            String key = object.getClass().getName();
            if (subscriptions.containsKey(key)) {
                if (subscriptions.get(key) != null) {
                    // Everything in the group is unsubscribed before the key is dropped. Objects
                    // never registered are ignored.
                    subscriptions.get(key).unsubscribe();
                }
                subscriptions.remove(key);
            }
        }
    }
}
