package com.valnedor.sg.channel8news;

import unnamed.Provider3;
import unnamed.ViewModelComponentBase;

/**
 * dagger viewmodel component
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * Each field holds a SwitchingProvider whose index picks the binding it returns. The field
   * number and the index passed in the constructor must stay equal: provider7 uses index 7. A
   * mismatch would silently hand out the wrong object rather than fail at compile time.
   */
  public final Provider3 provider0;

  public final Provider3 provider1;

  public final Provider3 provider2;

  public final Provider3 provider3;

  public final Provider3 provider4;

  public final Provider3 provider5;

  public final Provider3 provider6;

  public final Provider3 provider7;

  public final Provider3 provider8;

  public final Provider3 provider9;

  public final Provider3 provider10;

  public final Provider3 provider11;

  public final Provider3 provider12;

  public final Provider3 provider13;

  public final Provider3 provider14;

  public final Provider3 provider15;

  public final Provider3 provider16;

  public final Provider3 provider17;

  public final Provider3 provider18;

  public final Provider3 provider19;

  public final Provider3 provider20;

  public final Provider3 provider21;

  public final Provider3 provider22;

  public final Provider3 provider23;

  public final Provider3 provider24;

  public final Provider3 provider25;

  public final Provider3 provider26;

  public final Provider3 provider27;

  public final Provider3 provider28;

  public final Provider3 provider29;

  public final Provider3 provider30;

  public final Provider3 provider31;

  public final Provider3 provider32;

  public final Provider3 provider33;

  public final Provider3 provider34;

  public final Provider3 provider35;

  /**
   * All 36 providers share the one singleton component, so anything they resolve from application
   * scope is the same object across view models. The activityRetainedComponentImpl argument is
   * accepted but nothing here stores or reads it. Construction only creates the providers. No
   * binding is resolved until a provider's get() is called, so building this component stays cheap
   * even with many entries.
   */
  public ViewModelComponentImpl(MainAppSingletonComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    // Unlike the retained component's cached provider, none of these are wrapped in DoubleCheck
    // here. Whether get() returns a fresh or shared instance therefore depends only on what the
    // switching provider does for that index.
    this.provider0 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 0);

    this.provider1 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 1);

    this.provider2 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 2);

    this.provider3 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 3);

    this.provider4 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 4);

    this.provider5 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 5);

    this.provider6 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 6);

    this.provider7 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 7);

    this.provider8 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 8);

    this.provider9 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 9);

    this.provider10 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 10);

    this.provider11 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 11);

    this.provider12 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 12);

    this.provider13 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 13);

    this.provider14 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 14);

    this.provider15 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 15);

    this.provider16 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 16);

    this.provider17 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 17);

    this.provider18 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 18);

    this.provider19 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 19);

    this.provider20 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 20);

    this.provider21 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 21);

    this.provider22 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 22);

    this.provider23 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 23);

    this.provider24 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 24);

    this.provider25 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 25);

    this.provider26 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 26);

    this.provider27 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 27);

    this.provider28 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 28);

    this.provider29 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 29);

    this.provider30 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 30);

    this.provider31 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 31);

    this.provider32 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 32);

    this.provider33 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 33);

    this.provider34 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 34);

    // Index 35 is the last, giving 36 providers, numbered 0 through 35. A new binding needs a new
    // field, index 36 and a matching case in the switching provider.
    this.provider35 = new DaggerMainApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider<Object>(singletonComponent, 35);

  }

}
