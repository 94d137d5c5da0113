package com.renbevo.freemusic;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * event bus class in order to post event and observe or subscribe event
 */
public class EventBus {

    private SerializedSubject<Object, Object> subject;
    /**
     * The field is volatile so that double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private volatile static EventBus instance;
    private HashMap<String, CompositeSubscription> subscriptions;

    private EventBus() {
        subject = new SerializedSubject<>(PublishSubject.create());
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
    public <T> Observable<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    /**
     * This method register subscriptions
     */
    public void register(Object object, Subscription subscription) {
        // The map is created on the first register call.
        if (subscriptions == null) {
            subscriptions = new HashMap<>();
        }
        // Groups are keyed by class name, so all objects of one class share a group. Unregistering
        // any one of them cancels every subscription registered by that class.
        String key = object.getClass().getName();
        if (subscriptions.get(key) != null) {
            subscriptions.get(key).add(subscription);
        } else {
            CompositeSubscription c = new CompositeSubscription();
            c.add(subscription);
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
