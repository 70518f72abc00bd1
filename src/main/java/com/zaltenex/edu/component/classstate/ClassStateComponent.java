package com.zaltenex.edu.component.classstate;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

/**
 * A component that follows the class state from the room: it tells the classroom when the class
 * goes on or off (OnClassStateChangedEvent) and its subclass through a(ClassState). It registers
 * itself (and so its subclass's handlers) on the EventBus while initialised.
 */
public abstract class ClassStateComponent extends BaseComponent {
    private SuiteService suiteService;
    private SuiteListener suiteListener;
    private ClassState classState;

    @Override
    protected void onInit() {
        suiteService = (SuiteService) getService(ServiceType.Suite);
        // Read once here so getClassState is right before the first change; this starting value
        // posts no event.
        classState = suiteService.isClassStarted() ? ClassState.On : ClassState.Off;
        suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override
            public void onClassStateChanged(boolean started) {
                setClassState(started ? ClassState.On : ClassState.Off);
            }
        });
        // Registered last, so the subclass's handlers run only once the state and the room
        // listener are set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onUninit() {
        EventBus.getDefault().unregister(this);
        suiteService.removeListener(suiteListener);
    }

    /**
     * The class state now.
     */
    protected ClassState getClassState() {
        return classState;
    }

    /**
     * Called when the class state changed.
     */
    protected void onClassStateChanged(ClassState state) {
    }

    private void setClassState(ClassState state) {
        // A repeated report of the same state is dropped, so the subclass and the bus see each
        // change once.
        if (classState != state) {
            classState = state;
            // The subclass hears of the change before the rest of the classroom does.
            onClassStateChanged(state);
            EventBus.getDefault().post(new OnClassStateChangedEvent(state));
        }
    }
}
