/*
 * RxJava 2 transformers for compose that choose the threads a Flowable runs on and unwrap
 * HttpResult envelopes. The three result transformers treat code "1" as success and emit the body.
 * Any other code becomes an ApiException carrying the code and msg, which MySubscriber.onError can
 * turn into a tip. handResult and handStringResult deliver on the Android main thread, and
 * handResultIO delivers on io threads.
 */
package com.sellafen.app.api;

import com.sellafen.app.bean.Basebean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MyRxUtils {
    /**
     * Only moves threads: upstream subscribes on the given scheduler and every signal is delivered
     * on the Android main thread.
     */
    public static <T> FlowableTransformer<T, T> toMain(final Scheduler scheduler) {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> observable) {
                return observable.subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
    public static <T extends Basebean> FlowableTransformer<HttpResult<T>, T> handResult() {   //compose判断结果
        return new FlowableTransformer<HttpResult<T>, T>() {

            @Override
            public Flowable<T> apply(Flowable<HttpResult<T>> data) {
                // observeOn comes before flatMap, so the code check and unwrapping run on the main
                // thread, while subscribeOn(io) keeps the request off it.
                return data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<HttpResult<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(HttpResult<T> result) {
                        if (result.getCode().equals("1")) {
                            // Copies the envelope msg onto the body so a subscriber that receives
                            // only T still sees it; the Basebean bound is what makes setMsg
                            // available.
                            Basebean bb= result.getBody();
                            bb.setMsg(result.getMsg());
                            return Flowable.just((T) bb);
                        } else {
                            // Any other code becomes an error instead of an item, e.g. code
                            // "20003" reaches onError as an ApiException with code "20003" and
                            // onNext is never called.
                            return Flowable.error(new ApiException(result.getCode(),result.getMsg()));
                        }
                    }
                });
            }
        };
    }

    public static <T extends Basebean> FlowableTransformer<HttpResult<T>, T> handResultIO() {   //compose判断结果
        return new FlowableTransformer<HttpResult<T>, T>() {

            @Override
            public Flowable<T> apply(Flowable<HttpResult<T>> data) {

                // Same check as handResult, but delivery also stays on io threads, so the
                // subscriber runs off the main thread and must not touch views directly.
                return data.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<HttpResult<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(HttpResult<T> result) {
                        if (result.getCode().equals("1")) {
                            Basebean bb= result.getBody();
                            bb.setMsg(result.getMsg());
                            return Flowable.just((T) bb);
                        } else {
                            return Flowable.error(new ApiException(result.getCode(),result.getMsg()));
                        }
                    }
                });
            }
        };
    }


    /**
     * No Basebean bound: on success the body is emitted as is and the msg is not copied anywhere.
     */
    public static <T> FlowableTransformer<HttpResult<T>, T> handStringResult() {   //compose判断结果
        return new FlowableTransformer<HttpResult<T>, T>() {

            @Override
            public Flowable<T> apply(Flowable<HttpResult<T>> data) {
                return data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<HttpResult<T>, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(HttpResult<T> result) {
                        if (result.getCode().equals("1")) {

                            return Flowable.just((T) result.getBody());
                        } else {

                            return Flowable.error(new ApiException(result.getCode(),result.getMsg()));
                        }
                    }
                });
            }
        };
    }

    //创建成功的数据
    private static <T> Flowable<T> createData(final T t) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) {
                emitter.onNext(t);
                emitter.onComplete();
            }
        }, BackpressureStrategy.ERROR);
    }

}
