/*
 * Abstract binding base that keeps one FragmentContainerView and a QuestionsFlowViewModel
 * reference, and tracks no observable local fields. A static inflate builds the binding from the
 * activity_questions_flow layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class BaseFragmentViewBinding extends DecompiledViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public BaseFragmentViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      FragmentContainerView fragmentContainer) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = fragmentContainer;
  }

  protected questions.QuestionsFlowViewModel mViewmodel;

  /**
   * DataBindingUtil.inflate is generic, so its result is cast to this type on return. The layout's
   * binding must extend this class, or a ClassCastException is thrown here.
   */
  public static BaseFragmentViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.belronex.passengerapp.R.layout.activity_questions_flow, root, attachToRoot);
  }

  public questions.QuestionsFlowViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Only stores the reference. No dirty bit is set, so no view is rebound by this call.
   */
  public void setViewmodel(questions.QuestionsFlowViewModel viewmodel) {
    mViewmodel = viewmodel;
  }
}
